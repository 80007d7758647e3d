/*
 * Callback contract that receives the SimpleFlowDelegateTask when a task is created.
 */
package com.mirario.eams.infras.simpleflow.ext;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;

public interface SimpleFlowTaskCreateListener {

  /**
   * 在任务创建时调用
   *
   * @param task 监听的任务
   */
  void taskCreated(SimpleFlowDelegateTask task);

}
