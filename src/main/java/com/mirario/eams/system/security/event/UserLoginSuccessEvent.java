/*
 * Spring application event recording a successful login by its source and login name. The
 * constructor fixes both values and getters read them; it mirrors the failure event but has no
 * error details.
 */
package com.mirario.eams.system.security.event;

import org.springframework.context.ApplicationEvent;

/**
 * 用户登录成功事件
 * <p>
 */
public class UserLoginSuccessEvent extends ApplicationEvent {

  private static final long serialVersionUID = -7931944618776870199L;
  private final String loginSource;
  private final String loginName;

  public UserLoginSuccessEvent(Object source, String loginSource, String loginName) {
    super(source);
    this.loginSource = loginSource;
    this.loginName = loginName;
  }

  public String getLoginName() {
    return loginName;
  }
  public String getLoginSource() {
    return loginSource;
  }

}
