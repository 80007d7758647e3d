/*
 * Spring application event describing a failed login: where the attempt came from, the login name
 * used, the error message and a stack trace as text. The constructor sets all four values once,
 * and the getters are the only way to read them, so the event cannot change after it is published.
 */
package com.mirario.eams.system.security.event;

import org.springframework.context.ApplicationEvent;

/**
 * 用户登录失败事件
 * <p/>
 */
public class UserLoginFailEvent extends ApplicationEvent {

  private static final long serialVersionUID = -7931944618776870199L;
  private final String loginSource;
  private final String loginName;
  private final String errorMessage;
  /**
   * Holds the stack trace as a string, so the event carries no live exception object.
   */
  private final String stacktrace;

  public UserLoginFailEvent(Object source, String loginSource, String loginName, String errorMessage, String stacktrace) {
    super(source);
    this.loginSource = loginSource;
    this.loginName = loginName;
    this.errorMessage = errorMessage;
    this.stacktrace = stacktrace;
  }

  public String getLoginSource() {
    return loginSource;
  }
  public String getLoginName() {
    return loginName;
  }
  public String getErrorMessage() {
    return errorMessage;
  }
  public String getStacktrace() {
    return stacktrace;
  }
}
