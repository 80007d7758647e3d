/*
 * MyBatis mapper for teaching order records, adding nothing to the statements inherited from
 * RootEntityMapper.
 */
package com.mirario.eams.teachingorderrecord.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;

@MybatisMapper
public interface TeachingOrderRecordMapper extends RootEntityMapper<TeachingOrderRecord> {
}
