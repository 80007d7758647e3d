/*
 * Declares a MyBatis mapper query that returns the Person records for a term, bound under the name
 * "term".
 */
package com.mirario.eams.system.person.mapper;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.person.domain.model.Person;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface PersonRestMapper {
	public List<Person> getByTerm(@Param("term") String term);
}
