/*
 * Declares the MyBatis statements for basic information data beyond the generic root entity ones:
 * batch insert, batch update, delete by project, and lookup by projects and department. The @Param
 * names are the identifiers the mapped SQL uses to reach each argument, so renaming one requires
 * the same change in the statement mapping.
 */
package com.mirario.eams.basicinformationdata.domain.repo;

import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 基本信息项目_数据 的Mybatis实现方式Mapper
 * Mybatis Mapper class like a Hibernate DAO class.
 * WARNING: This class should be managed by Spring container.
 */

@MybatisMapper
public interface BasicInformationDataMapper extends RootEntityMapper<BasicInformationData> {
    void insertBatch(@Param("basicInformationDatas") List<BasicInformationData> basicInformationDatas);

    void updateBatch(@Param("basicInformationDatas") List<BasicInformationData> basicInformationDatas);

	/**
	 * Takes an array of project associations, while the lookup below takes a list.
	 */
	void deleteByProject(@Param("basicInformationProjectAssocs") BasicInformationProjectAssoc[] modelAssocs);

    List<BasicInformationData> getByProjectIdAndDepartId(
            @Param("basicInformationProjectAssocs") List<BasicInformationProjectAssoc> basicInformationProjectAssocs,
            @Param("departmentAssoc") DepartmentAssoc departmentAssoc);
}
