/*
 * MyBatis mapper for teaching-evaluation rows. On top of the generic root-entity operations, it
 * adds a per-record delete, a batch insert and two lookups that return lists of years and batch
 * values.
 */
package com.mirario.eams.teachingevaluation.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TeachingEvaluationMapper extends RootEntityMapper<TeachingEvaluation> {

    void deleteByRecord(@Param("evaluationRecordAssoc") EvaluationRecordAssoc evaluationRecordAssoc);

    void insertBatch(@Param("teachingEvaluations") List<TeachingEvaluation> teachingEvaluations);

    List<String> getYears();

    List<String> getBatch();
}
