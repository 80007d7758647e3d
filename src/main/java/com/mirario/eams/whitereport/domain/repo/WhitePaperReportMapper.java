/*
 * Declares the white paper report mapper, which adds no methods to the generic root-entity mapper
 * it extends.
 */
package com.mirario.eams.whitereport.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;

@MybatisMapper
public interface WhitePaperReportMapper extends RootEntityMapper<WhitePaperReport> {


}
