package com.mirario.eams.system.account.app.mapper;

import com.mirario.eams.infras.mybatis.MybatisMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 账户角色授权AuthorizeGetGradeMapper
 *
 */
@MybatisMapper
public interface AuthorizeGetGradeMapper {

    /**
     * @param bizTypeId - 数据权限业务类型
     * @return List<String> - 授权过所有学段
     */
    List<String> getAllGrades(@Param("bizTypeId") Long bizTypeId);

}
