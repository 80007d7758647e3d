package com.mirario.eams.infras.simpleflow.ext;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;

/**
 * Receives taskPassed or taskFailed when a task finishes, by outcome.
 */
public interface SimpleFlowTaskCompleteListener {

  /**
   * 在任务成功完成时调用，此接口用于作为监听任务完成的监听接口
   *
   * @param task 监听的任务
   */
  void taskPassed(SimpleFlowDelegateTask task);

  /**
   * 在任务失败完成时调用，此接口用于作为监听任务完成的监听接口
   *
   * @param task 监听的任务
   */
  void taskFailed(SimpleFlowDelegateTask task);

}
