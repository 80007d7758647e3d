/*
 * Keeps FILE_INFO rows and the files held by the file service together. insert, update and
 * insertBatch first upload each model's input stream, put the returned key on the model, then
 * write the row. If an upload step fails, the keys already uploaded are removed before the error
 * is rethrown. Deletion removes the stored files and then the rows, and a FileDeleteEvent triggers
 * deletion for its ids. Models come from newModel, which wires in the repository and file service,
 * and the write methods cast every entry to FileInfoModel.
 */
package com.mirario.eams.system.fileinfo.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.fs.FileService;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoModel;
import com.mirario.eams.system.fileinfo.event.FileDeleteEvent;
import com.mirario.eams.system.fileinfo.exception.FileInfoException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationListener;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class FileInfoRepositoryImpl extends AbstractRootEntityRepository<FileInfo, FileInfoAssoc>
                                        implements FileInfoRepository, ApplicationListener<FileDeleteEvent> {
    private static final Logger LOGGER = LoggerFactory.getLogger(FileInfoRepositoryImpl.class);
    /**
     * Column order matches the seven parameter indexes bound in batchInsertFileInfo, with ID first
     * and BYTES last.
     */
    private static final String FILE_INSERT_SQL = "INSERT INTO FILE_INFO (ID, NAME, KEY, MIME_TYPE, CREATE_DATE_TIME" +
            ", UPDATE_DATE_TIME, BYTES) VALUES (?, ?, ?, ?, ?, ?, ?)";

    @Autowired
    private DataSource dataSource;

    @Autowired
    @Qualifier("simpleFileService")
    private FileService fileService;

    @Autowired
    private FileInfoMapper fileInfoMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return fileInfoMapper;
    }

    @Override
    public FileInfo newModel() {
        FileInfo model = new FileInfoModel();
        this.wireSpringBeans(model);
        return model;
    }

    @Override
    @Transactional
    @Loggable
    public int insert(FileInfo model) {
        // The model must be a FileInfoModel carrying an input stream; anything else fails before
        // any upload.
        FileInfoModel fileInfoModel = (FileInfoModel) model;
        if (fileInfoModel.getInputStream() == null) {
            throw new IllegalArgumentException("input stream is null");
        }

        String uploadKey = null;
        // The stream is closed after the upload. An IOException from either the upload or the
        // close removes the file under uploadKey, which is still null if put itself failed, and is
        // rethrown as FileInfoException.
        try (InputStream inputStream = fileInfoModel.getInputStream()) {
            uploadKey = fileService.put(null, inputStream);
            fileInfoModel.setKey(uploadKey);
        } catch (IOException e) {
            LOGGER.error("insert FileInfo error: {}", ExceptionUtils.getStackTrace(e));
            fileService.remove(uploadKey);
            throw new FileInfoException(e);
        }
        // The row is written only after the new key is set on the model.
        return super.insert(fileInfoModel);
    }

    @Override
    @Transactional
    @Loggable
    public int update(FileInfo model) {
        FileInfoModel fileInfoModel = (FileInfoModel) model;
        if (fileInfoModel.getInputStream() == null) {
            throw new IllegalArgumentException("input stream is null");
        }

        String uploadKey = null;
        String oldKey = null;
        try (InputStream inputStream = fileInfoModel.getInputStream()) {
            // The old stored file is removed only after the new one is uploaded and the record
            // is updated.
            FileInfo fileInfo = this.getById(fileInfoModel.getId());
            // The old key is read from the stored record before the model's key is overwritten
            // with the new upload's key.
            oldKey = fileInfo.getKey();
            uploadKey = fileService.put(null, inputStream);
            fileInfoModel.setKey(uploadKey);
        } catch (IOException e) {
            LOGGER.error("update FileInfo error: {}", ExceptionUtils.getStackTrace(e));
            fileService.remove(uploadKey);
            throw new FileInfoException(e);
        }
        int result = super.update(fileInfoModel);
        fileService.remove(oldKey);
        return result;
    }

    @Override
    @Transactional
    @Loggable
    public FileInfoAssoc copyFileInfo(FileInfoAssoc srcFileInfoAssoc) {
        if (srcFileInfoAssoc == null) {
            return null;
        }
        // The source record is loaded through getByAssoc, and its stored content is copied under a
        // new key.
        FileInfoModel srcFileInfo = (FileInfoModel) this.getByAssoc(srcFileInfoAssoc);
        try {
            String newKey = fileService.copy(srcFileInfo.getKey());
            FileInfoModel newFile = (FileInfoModel) newModel();
            newFile.setKey(newKey);
            newFile.setMimeType(srcFileInfo.getMimeType());
            newFile.setBytes(srcFileInfo.getBytes());
            newFile.setName(srcFileInfo.getName());
            // Both timestamps are set to now, while name, MIME type and size are taken from the
            // source.
            newFile.setCreateDateTime(new Date());
            newFile.setUpdateDateTime(new Date());
            // Calls super.insert because this class's insert demands an input stream and would
            // upload again; the copy already has its key.
            super.insert(newFile);
            return new FileInfoAssoc(newFile.getId());
        } catch (IOException e) {
            LOGGER.error("copy FileInfo error: {}", ExceptionUtils.getStackTrace(e));
            throw new FileInfoException(e);
        }
    }

    @Override
    @Transactional
    @Loggable
    public int deleteByIds(Long[] ids) {
        // Keys are gathered into a set, so a key shared by several rows is removed once; stored
        // files go first, then the rows.
        Set<String> removeKeys = this.getByIds(ids).stream().map(FileInfo::getKey).collect(Collectors.toSet());
        removeKeys.forEach(fileService::remove);
        return super.deleteByIds(ids);
    }

    @Loggable
    @Transactional
    @Override
    public void insertBatch(List<FileInfo> fileInfos) {
        // Holds every key uploaded so far, so that a failure at any later step can remove them.
        Set<String> uploadKeys = new HashSet<>();
        try {
            for (FileInfo model : fileInfos) {//写文件
                FileInfoModel fileInfoModel = (FileInfoModel) model;
                // Ids are assigned up front from the mapper's nextId because the batch SQL binds
                // ID explicitly.
                if (model.getId() == null) {
                    long id = fileInfoMapper.nextId();
                    model.setId(id);
                }
                // Thrown inside the outer try, so files already uploaded for earlier entries are
                // removed as well.
                if (fileInfoModel.getInputStream() == null) {
                    throw new IllegalArgumentException("input stream is null");
                }
                try (InputStream inputStream = fileInfoModel.getInputStream()) {
                    String uploadKey = fileService.put(null, inputStream);
                    uploadKeys.add(uploadKey);
                    fileInfoModel.setKey(uploadKey);
                }
            }
            batchInsertFileInfo(fileInfos);
        } catch (Exception e) {
            // Any exception, including SQL failures from batchInsertFileInfo, removes all uploaded
            // files and is rethrown as RuntimeException.
            LOGGER.error("insert FileInfo error: {}", ExceptionUtils.getStackTrace(e));
            uploadKeys.forEach(uploadKey -> {
                fileService.remove(uploadKey);
            });
            throw new RuntimeException(e);
        }
    }

    private void batchInsertFileInfo(List<FileInfo> fileInfos) {
        if (CollectionUtils.isEmpty(fileInfos)) {
            return;
        }
        // Uses the transaction-bound connection from the DataSource when there is one; otherwise
        // commits it itself when auto-commit is off.
        Connection connection = DataSourceUtils.getConnection(dataSource);
        try {
            // Repeater hands the list over in sub-lists; each sub-list gets its own prepared
            // statement, executed as one JDBC batch.
            Repeater.consumeEach1000(fileInfos, subList -> {
                try {
                    try (PreparedStatement preparedStatement = connection.prepareStatement(FILE_INSERT_SQL)) {
                        for (FileInfo fileInfo : subList) {
                            // Id, bytes and both timestamps must be non-null, since unboxing and
                            // getTime throw otherwise.
                            preparedStatement.setLong(1, fileInfo.getId());
                            preparedStatement.setString(2, fileInfo.getName());
                            preparedStatement.setString(3, fileInfo.getKey());
                            preparedStatement.setString(4, fileInfo.getMimeType());
                            // java.sql.Timestamp keeps both the date and the time of day.
                            preparedStatement.setTimestamp(5, new java.sql.Timestamp(fileInfo.getCreateDateTime().getTime()));
                            preparedStatement.setTimestamp(6, new java.sql.Timestamp(fileInfo.getUpdateDateTime().getTime()));
                            preparedStatement.setLong(7, fileInfo.getBytes());
                            preparedStatement.addBatch();
                        }
                        preparedStatement.executeBatch();
                    }
                } catch (SQLException e) {
                    // The lambda cannot throw the checked SQLException, so it is wrapped.
                    throw new RuntimeException(e);
                }
            });
            if (!DataSourceUtils.isConnectionTransactional(connection, dataSource) && !connection.getAutoCommit()) {
                connection.commit();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            // The connection is released in every case; for a transaction-bound connection, Spring
            // leaves closing to the transaction.
            DataSourceUtils.releaseConnection(connection, dataSource);
        }
    }

    @Override
    protected void wireSpringBeans(FileInfo domainObject) {
        FileInfoModel fileInfoModel = (FileInfoModel) domainObject;
        // The repository is fetched from the application context instead of passing this, so the
        // model receives the Spring bean.
        fileInfoModel.setFileInfoRepository(applicationContext.getBean(this.getClass()));
        fileInfoModel.setFileService(fileService);
    }

    @Override
    public void onApplicationEvent(FileDeleteEvent event) {
        Set<Long> ids = event.getIds();
        // A null or empty id set does nothing; otherwise deletion runs for the event's ids.
        if (CollectionUtils.isNotEmpty(ids)) {
            this.deleteByIds(ids);
        }
    }
}
