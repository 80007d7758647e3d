/*
 * Integration tests take a FileInfo record through insert, read, update and delete against a
 * Flyway-prepared database, and then test a batch insert. TestNG dependsOnMethods chains the
 * methods so that each one runs only after the previous one passes. The id that testInsert stores
 * in insertFileInfoId is shared state read by the next three tests. testInsertBatch builds its own
 * records and does not use that id.
 */
package com.mirario.eams.system.fileinfo.domain.repo;

import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * fileInfo test
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "fileInfoRepository")
public class FileInfoRepositoryImplIT extends FlywayIntegrationTests {

    @Autowired
    private FileInfoTestFactory fileInfoTestFactory;
    @Autowired
    private FileInfoRepository fileInfoRepository;

    /**
     * Set by testInsert. If that test fails, TestNG skips the dependent tests instead of running
     * them with a null id.
     */
    private Long insertFileInfoId;

    @Test
    public void testInsert() throws Exception{
        // The factory builds and inserts in one call, so the insert must write the generated id
        // back into this object for the assertion to pass.
        FileInfo fileInfo = fileInfoTestFactory.newRandomAndInsert();
        this.insertFileInfoId = fileInfo.getId();
        Assert.assertNotNull(fileInfo.getId());
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testGetById() throws Exception {

        FileInfo fileInfo = fileInfoRepository.getById(insertFileInfoId);

        Assert.assertNotNull(fileInfo);
    }

    @Test(dependsOnMethods = {"testGetById"})
    public void testUpdate() throws Exception {
        FileInfo fileInfo = fileInfoRepository.getById(insertFileInfoId);

        // The stream below is opened only after bw.close(), so the written text has been flushed
        // to the file before it is read.
        File tempFile = File.createTempFile("test", ".xlsx");

        BufferedWriter bw = new BufferedWriter(new FileWriter(tempFile));
        bw.write("temporary file content");
        bw.close();

        // The update receives both a new content stream and a new name, but only the name is
        // checked after reloading.
        fileInfo.setInputStream(new FileInputStream(tempFile));
        fileInfo.setName("new file");

        fileInfoRepository.update(fileInfo);

        FileInfo updated = fileInfoRepository.getById(insertFileInfoId);
        Assert.assertEquals(updated.getName(), "new file");

    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testDelete() throws Exception {
        FileInfo fileInfo = fileInfoRepository.getById(insertFileInfoId);

        Assert.assertNotNull(fileInfo);

        // Deleting by entity must remove the row so that the lookup below returns null rather than
        // throwing.
        fileInfoRepository.delete(fileInfo);

        FileInfo newFileInfo = fileInfoRepository.getById(insertFileInfoId);

        Assert.assertNull(newFileInfo);

    }

    @Test(dependsOnMethods = {"testDelete"})
    public void testInsertBatch() throws Exception {

        List<FileInfo> fileInfoList = new ArrayList<>();

        // newRandom does not persist, so these three objects have no ids until insertBatch runs.
        fileInfoList.add(this.fileInfoTestFactory.newRandom());
        fileInfoList.add(this.fileInfoTestFactory.newRandom());
        fileInfoList.add(this.fileInfoTestFactory.newRandom());

        this.fileInfoRepository.insertBatch(fileInfoList);

        // insertBatch must assign ids onto the same objects held in the list, and the getByIds
        // call below relies on this.
        fileInfoList.forEach(f -> Assert.assertNotNull(f.getId()));


        // Three distinct ids go into the Set, so a result size of three shows that every record
        // was stored.
        List<FileInfo> newFileInfoList = this.fileInfoRepository.getByIds(fileInfoList.stream()
                .map(BaseRootEntity::getId).collect(Collectors.toSet()));

        Assert.assertEquals(fileInfoList.size(), newFileInfoList.size());
        // the time of day is stored too
        FileInfo first = fileInfoList.get(0);
        // getTime compares exact milliseconds, so the round trip must also keep the sub-second
        // part of the new Date() set by the factory.
        Assert.assertEquals(fileInfoRepository.getById(first.getId()).getCreateDateTime().getTime(), first.getCreateDateTime().getTime());

    }

}
