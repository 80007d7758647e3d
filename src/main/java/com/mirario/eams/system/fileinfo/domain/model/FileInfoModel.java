package com.mirario.eams.system.fileinfo.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.infras.fs.FileService;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * 文件: the record of a file kept by the file service under its key; the content to store is
 * handed in as an input stream.
 */
@Getter
@Setter
public class FileInfoModel extends RootModel implements FileInfo {

    private static final long serialVersionUID = -3187418917441434367L;

    private String name;
    private String key;
    private String mimeType;
    private Date createDateTime;
    private Date updateDateTime;
    private Long bytes;

    /**
     * Content for the next insert or update; the repository reads and closes it.
     */
    private transient InputStream inputStream;

    /**
     * No getters are generated for these two fields. Being transient, they are left out of Java
     * serialization. The repository's wireSpringBeans sets them on models made by newModel.
     */
    @Getter(AccessLevel.NONE)
    protected transient FileInfoRepository fileInfoRepository;
    @Getter(AccessLevel.NONE)
    protected transient FileService fileService;

    @Override
    public void write(OutputStream outputStream) throws IOException {
        // Streams the stored content into outputStream; a blank key writes nothing.
        fileService.get(key, outputStream);
    }

    @Override
    public void saveOrUpdate() {
        fileInfoRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // Deleting a model that was never saved fails here, before the repository is called.
        assertPersisted();
        fileInfoRepository.delete(this);
    }
}
