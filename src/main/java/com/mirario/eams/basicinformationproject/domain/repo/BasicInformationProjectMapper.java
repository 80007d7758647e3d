/*
 * Declares the MyBatis mapper for BasicInformationProject records. It inherits the shared
 * root-entity operations and adds one lookup keyed by a mold association.
 */
package com.mirario.eams.basicinformationproject.domain.repo;

import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface BasicInformationProjectMapper
        extends RootEntityMapper<BasicInformationProject> {

    List<BasicInformationProject> getByModelId(@Param("basicMoldAssoc") BasicMoldAssoc basicMoldAssoc);
}
