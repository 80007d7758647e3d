/*
 * MyBatis mapper for DataDisplayParent rows. Beyond the generic mapper, it adds one lookup
 * filtered by a display flag bound under the name display.
 */
package com.mirario.eams.datadisplayparent.domain.repo;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataDisplayParentMapper extends RootEntityMapper<DataDisplayParent> {

    List<DataDisplayParent> getAllEnable(@Param("display") boolean display);

}
