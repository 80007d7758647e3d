/*
 * MyBatis mapper for Notice that adds one query, getFourByIdDesc, to the inherited
 * RootEntityMapper operations.
 */
package com.mirario.eams.system.notice.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.notice.domain.model.Notice;

import java.util.List;

@MybatisMapper
public interface NoticeMapper extends RootEntityMapper<Notice> {
	List<Notice>  getFourByIdDesc();
}
