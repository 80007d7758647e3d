/*
 * Spring application event that carries nothing beyond the object that published it, so listeners
 * learn only that the event happened.
 */
package com.mirario.eams.system.security.event;

import org.springframework.context.ApplicationEvent;

/**
 * 权限需要重新装载事件
 * <p/>
 */
public class AuthzNeedRefreshEvent extends ApplicationEvent {

  private static final long serialVersionUID = 2885879807651498580L;
  public AuthzNeedRefreshEvent(Object source) {
    super(source);
  }

}
