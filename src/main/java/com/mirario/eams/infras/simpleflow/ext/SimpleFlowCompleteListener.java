/*
 * Callback contract for a finished flow: implementations receive the execution through one of two
 * methods, according to whether it passed or failed.
 */
package com.mirario.eams.infras.simpleflow.ext;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;

public interface SimpleFlowCompleteListener {

  /**
   * 在流程成功完成时调用，此接口用于作为监听流程完成的监听接口
   *
   * @param execution 执行流程
   */
  void flowPassed(SimpleFlowDelegateExecution execution);

  /**
   * 在流程失败完成时调用，此接口用于作为监听流程完成的监听接口
   *
   * @param execution 执行流程
   */
  void flowFailed(SimpleFlowDelegateExecution execution);
}
