/*
 * Builds StructuredDocumentTemplate test data: newRandom gets a fresh model from the repository
 * and fills it through randomSetProperty, and newRandomAndInsert also saves it. Each fill inserts
 * a new biz type through BizTypeTestFactory and sets a random module, language and name. The
 * structured document and edit control get the same fixed values every time. Repeated fills
 * therefore differ only in the biz type, the random strings and the enabled flag.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.repo;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.infras.text.Paragraph;
import com.mirario.eams.infras.text.StructuredDocument;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.EditControl;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.EditMode;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StructuredDocumentTemplateTestFactory
    implements DomainTestFactory<StructuredDocumentTemplate> {

  @Autowired
  private StructuredDocumentTemplateRepository structuredDocumentTemplateRepository;

  @Autowired
  private BaseCodeTestFactory baseCodeTestFactory;

  @Autowired
  private BizTypeTestFactory bizTypeTestFactory;

  @Autowired
  protected ObjectMapper objectMapper;

  @Override
  public StructuredDocumentTemplate newRandom() {
    StructuredDocumentTemplate model = structuredDocumentTemplateRepository.newModel();
    randomSetProperty(model);
    return model;
  }

  @Override
  public StructuredDocumentTemplate newRandomAndInsert() {
    StructuredDocumentTemplate model = newRandom();
    model.saveOrUpdate();
    return model;
  }

  @Override
  public void randomSetProperty(StructuredDocumentTemplate model) {
    // The biz type is inserted first so that the association refers to a stored id.
    model.setBizTypeAssoc(
        new BizTypeAssoc(
            bizTypeTestFactory.newRandomAndInsert().getId()
        )
    );
    model.setModule(RandomGenerator.randomStringNumeric(10));
    model.setLanguage(RandomGenerator.randomStringNumeric(10));
    model.setName(RandomGenerator.randomStringNumeric(10));

    Paragraph paragraph = new Paragraph();
    // The paragraph ids "11" and "22" are used again as keys in the edit-control maps below.
    paragraph.setId("11");
    paragraph.setIndexNo(1);
    paragraph.setLevel(1);
    paragraph.setTitle("a");
    paragraph.setContent("fdcs");

    Paragraph paragraph2 = new Paragraph();
    paragraph2.setId("22");
    paragraph2.setIndexNo(2);
    paragraph2.setLevel(2);
    paragraph2.setTitle("b");
    paragraph2.setContent("dcsdc");

    List<Paragraph> paragraphList = new ArrayList<>();
    paragraphList.add(paragraph);
    paragraphList.add(paragraph2);

    StructuredDocument sd = new StructuredDocument();
    // The document id is fixed at "1", so every template filled here carries the same document id;
    // testGet compares it after reload.
    sd.setId("1");
    sd.setParagraphs(paragraphList);

    EditControl editControl = new EditControl();
    Map<String, EditMode> paragraph2EditMode = new HashMap<String, EditMode>();
    Map<String, Integer> paragraph2MaxLength = new HashMap<String, Integer>();
    // Per-paragraph settings: "11" is REQUIRED with a max length of 100, and "22" is DISALLOW with
    // a max length of 150.
    paragraph2EditMode.put("11", EditMode.REQUIRED);
    paragraph2EditMode.put("22", EditMode.DISALLOW);
    paragraph2MaxLength.put("11", 100);
    paragraph2MaxLength.put("22", 150);
    editControl.setStructureEditable(true);
    editControl.setParagraphEditMode(paragraph2EditMode);
    editControl.setParagraphMaxLength(paragraph2MaxLength);

    model.setStructuredDocument(sd);
    model.setTmplEditControl(editControl);
    // Random, so two fills can produce the same value.
    model.setEnabled(RandomGenerator.nextBoolean());
  }
}
