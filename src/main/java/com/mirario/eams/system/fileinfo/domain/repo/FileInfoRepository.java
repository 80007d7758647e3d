/*
 * Repository contract for stored files, combining generic root-entity operations and the model
 * factory with file copying and batch insertion. The implementation keeps the stored content and
 * the FILE_INFO row together.
 */
package com.mirario.eams.system.fileinfo.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;

import java.util.List;

public interface FileInfoRepository extends RootEntityRepository<FileInfo, FileInfoAssoc>,
                                            RootModelFactory<FileInfo> {

    /**
     * 复制文件（数据库记录、存储的文件），返回复制后文件的关联。
     *
     * @param srcFileInfoAssoc 源文件关联
     * @return 复制后文件的关联
     */
    FileInfoAssoc copyFileInfo(FileInfoAssoc srcFileInfoAssoc);

    /**
     * 批量插入文件，ID为空时自动分配
     *
     * @param fileInfos 待插入的文件
     */
    void insertBatch(List<FileInfo> fileInfos);
}
