/*
 * MyBatis mapper for gathering relations. Besides the inherited root-entity statements, it loads
 * all rows, inserts several at once, and writes, deletes and fetches the two link lists, data
 * fields and audit step accounts, by relation id. The SQL statements refer to the @Param names, so
 * renaming one requires the matching change in the mapping.
 */
package com.mirario.eams.reletionshipdatawarehouse.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouseModel;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ReletionshipDatawarehouseMapper extends RootEntityMapper<ReletionshipDatawarehouse> {

    List<ReletionshipDatawarehouseModel> findAll();

    int insertBatch(@Param("models") List<ReletionshipDatawarehouseModel> models);

    int insertDataFields(@Param("id") Long id, @Param("assocs") List<DataFieldAssoc> assocs);

    int insertStepAccounts(@Param("id") Long id, @Param("assocs") List<ReletionshipStepAccountAssoc> assocs);

    int deleteDataFields(@Param("ids") Long[] ids);

    int deleteStepAccounts(@Param("ids") Long[] ids);

    /**
     * Each result is a raw HashMap row whose keys are the column names set by the mapping, to be
     * matched back to relations by id.
     */
    List<HashMap> fetchDataFields(@Param("ids") Collection<Long> ids);

    List<HashMap> fetchStepAccounts(@Param("ids") Collection<Long> ids);
}
