/*
 * MyBatis mapper for DataDisplay rows. Each @Param name is the placeholder name its mapped SQL
 * statement refers to, so renaming one needs the matching statement change.
 */
package com.mirario.eams.datadisplay.domain.repo;

import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataDisplayMapper extends RootEntityMapper<DataDisplay> {


    List<DataDisplay> getBaseDatasByType(@Param("type") int type, @Param("parentId") Long parentId);

    List<DataDisplay> getCoreDatasByType(@Param("type") int type);

    List<DataDisplay> getByParentsIds(@Param("parentIds") List<Long> parentIds);

    long getMaxId();

    /**
     * Returns a count that DataDisplayRepositoryImpl.isCodeUnique treats as unique only when it is
     * zero; meId may arrive null.
     */
    int isCodeUnique(@Param("meId") Long meId,@Param("orders") Integer orders);
}
