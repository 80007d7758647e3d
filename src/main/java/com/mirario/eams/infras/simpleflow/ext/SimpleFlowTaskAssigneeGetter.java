package com.mirario.eams.infras.simpleflow.ext;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;

/**
 * 负责人预留接口
 */
public interface SimpleFlowTaskAssigneeGetter {


  /**
   * 获取任务的负责人
   *
   * @param execution 执行流程
   * @param taskKey 任务key
   * @return 负责人
   */
  String getAssignee(SimpleFlowDelegateExecution execution, String taskKey);
}
