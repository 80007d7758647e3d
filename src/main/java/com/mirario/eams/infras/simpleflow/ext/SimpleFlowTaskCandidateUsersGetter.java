package com.mirario.eams.infras.simpleflow.ext;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;

import java.util.Collection;

/**
 * 参与者预留接口
 */
public interface SimpleFlowTaskCandidateUsersGetter {


  /**
   * 获取任务的参与者
   * @param execution 执行流程
   * @param taskKey 任务key
   * @return 参与者列表
   */
  Collection<String> getCandidateUsers(SimpleFlowDelegateExecution execution, String taskKey);
}
