package com.mirario.eams.infras.simpleflow.ext;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;

import java.util.Collection;

/**
 * 参与组预留接口
 */
public interface SimpleFlowTaskCandidateGroupsGetter {

  /**
   * 获取任务的参与组
   *
   * @param execution 执行流程
   * @param taskKey 任务key
   * @return 参与组列表
   */
  Collection<String> getCandidateGroups(SimpleFlowDelegateExecution execution, String taskKey);
}
