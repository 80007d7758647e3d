package com.mirario.eams.system.todo.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.todo.domain.model.Todo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TodoMapper extends RootEntityMapper<Todo> {

  /**
   * The assignee id is bound to the statement under the name assigneeId.
   */
  public List<Todo> getOrderTodos(@Param("assigneeId") Long assigneeId);

}
