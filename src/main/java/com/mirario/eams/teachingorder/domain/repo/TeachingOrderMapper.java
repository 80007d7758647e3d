/*
 * MyBatis mapper for teaching orders. It adds four statements to the inherited root-entity ones:
 * delete by record, batch insert, and lists of years and batch values.
 */
package com.mirario.eams.teachingorder.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TeachingOrderMapper extends RootEntityMapper<TeachingOrder> {
    void deleteByRecord(@Param("teachingOrderRecordAssoc") TeachingOrderRecordAssoc recordDo);

    /**
     * The list is bound under the name teachingOrders for the mapped statement to iterate.
     */
    void insertBatch(@Param("teachingOrders") List<TeachingOrder> orderList);

    List<String> getYears();

    List<String> getBatch();
}
