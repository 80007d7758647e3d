/*
 * Describes a stored file as a root entity: its name, MIME type, size, timestamps and storage key.
 * It also carries an input stream, which the repository's insert and update upload before writing
 * the row.
 */
package com.mirario.eams.system.fileinfo.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public interface FileInfo extends RootEntity<FileInfo>, PersistableEntity {

    void setBytes(Long bytes);

    void setInputStream(InputStream inputStream);

    void write(OutputStream outputStream) throws IOException;

    String getName();

    void setName(String name);

    String getMimeType();

    void setMimeType(String mimeType);

    String getKey();

    Date getCreateDateTime();

    void setCreateDateTime(Date createDateTime);

    Date getUpdateDateTime();

    void setUpdateDateTime(Date updateDateTime);

    Long getBytes();
}
