/*
 * MyBatis mapper for FILE_INFO rows, using only inherited root-entity operations such as nextId.
 */
package com.mirario.eams.system.fileinfo.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;

@MybatisMapper
public interface FileInfoMapper extends RootEntityMapper<FileInfo> {
}
