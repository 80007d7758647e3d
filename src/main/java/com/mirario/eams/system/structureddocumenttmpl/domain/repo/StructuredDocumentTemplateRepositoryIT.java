/*
 * Runs StructuredDocumentTemplateRepository through save, reload, update, delete and an empty
 * advanced query against a database, with each TestNG method depending on the one before. The
 * class waits for the BizTypeRepositoryIT group, because every template fill inserts a biz type.
 * lastModel passes the latest saved template between steps. testGet compares the scalar fields,
 * the first paragraph and the edit control, and it runs again after the update.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.infras.text.Paragraph;
import com.mirario.eams.infras.text.StructuredDocument;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplate;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration","structuredDocumentTemplate"},dependsOnGroups = "BizTypeRepositoryIT")
public class StructuredDocumentTemplateRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private StructuredDocumentTemplateRepository structuredDocumentTemplateRepository;

    @Autowired
    private StructuredDocumentTemplateTestFactory structuredDocumentTemplateTestFactory;

    // Null until testSave runs; each later step reads its id.
    private StructuredDocumentTemplate lastModel;

    @Test
    public void testSave() throws Exception {
        StructuredDocumentTemplate model = structuredDocumentTemplateTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        StructuredDocumentTemplate model =
            structuredDocumentTemplateRepository.getById(lastModel.getId());
        Assert.assertEquals(model.getId(),lastModel.getId());
        Assert.assertEquals(model.getBizTypeAssoc(),lastModel.getBizTypeAssoc());
        Assert.assertEquals(model.getModule(),lastModel.getModule());
        Assert.assertEquals(model.getLanguage(),lastModel.getLanguage());
        Assert.assertEquals(model.getName(),lastModel.getName());
        // enabled comes from a random boolean in the factory, so an update may leave it unchanged.
        Assert.assertEquals(model.isEnabled(),lastModel.isEnabled());

        StructuredDocument structuredDocument = model.getStructuredDocument();
        StructuredDocument structuredDocument2 = lastModel.getStructuredDocument();
        Assert.assertNotNull(structuredDocument);
        Assert.assertEquals(structuredDocument.getId(),structuredDocument2.getId());
        // Only the first paragraph of each document is compared; with the factory's fixed list
        // this is expected to be the paragraph with id "11" and indexNo 1.
        Optional<Paragraph> paragraphOptional =
            structuredDocument.getParagraphs().stream().findFirst();
        Optional<Paragraph> paragraphOptional2 =
            structuredDocument2.getParagraphs().stream().findFirst();
        Assert.assertNotNull(paragraphOptional);

        // get throws NoSuchElementException if either document has no paragraphs, and that fails
        // the test.
        Paragraph paragraph = paragraphOptional.get();
        Paragraph paragraph2 = paragraphOptional2.get();
        Assert.assertEquals(paragraph.getId(),paragraph2.getId());
        Assert.assertEquals(paragraph.getIndexNo(),paragraph2.getIndexNo());
        Assert.assertEquals(paragraph.getTitle(),paragraph2.getTitle());
        Assert.assertEquals(paragraph.getLevel(),paragraph2.getLevel());
        Assert.assertEquals(paragraph.getContent(),paragraph2.getContent());

        Assert.assertEquals(
            model.getTmplEditControl().isStructureEditable(),
            lastModel.getTmplEditControl().isStructureEditable()
        );
        // Map-valued settings are compared with Map.equals, so the keys and values must match but
        // iteration order does not matter.
        Assert.assertEquals(
            model.getTmplEditControl().getParagraphEditMode(),
            lastModel.getTmplEditControl().getParagraphEditMode()
        );
        Assert.assertEquals(
            model.getTmplEditControl().getParagraphMaxLength(),
            lastModel.getTmplEditControl().getParagraphMaxLength()
        );
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        StructuredDocumentTemplate model =
            structuredDocumentTemplateRepository.getById(lastModel.getId());
        // The factory rebuilds the document and edit control with the same fixed ids and values.
        // The update therefore changes only the biz type, module, language and name, and maybe the
        // enabled flag, so the document checks in testGet still pass.
        structuredDocumentTemplateTestFactory.randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        structuredDocumentTemplateRepository.deleteById(lastModel.getId());
        StructuredDocumentTemplate model =
            structuredDocumentTemplateRepository.getById(lastModel.getId());
        // Deletion is confirmed by getById returning null.
        Assert.assertNull(model);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery(){
        StructuredDocumentTemplateQueryCmd queryCmd = new StructuredDocumentTemplateQueryCmd();
        structuredDocumentTemplateRepository.advanceQuery(queryCmd);
  }

}
