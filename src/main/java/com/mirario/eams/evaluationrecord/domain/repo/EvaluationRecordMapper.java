/*
 * MyBatis mapper for evaluation records that adds nothing beyond the operations inherited from
 * RootEntityMapper.
 */
package com.mirario.eams.evaluationrecord.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

@MybatisMapper
public interface EvaluationRecordMapper extends RootEntityMapper<EvaluationRecord> {

}
