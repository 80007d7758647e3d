package com.mirario.eams.security.loginout;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 保存登出URL策略
 */
public interface LogoutUrlStrategy {
    /**
     * 策略键名
     */
    String STRATEGY = LogoutUrlStrategy.class.getName() + ".STRATEGY";
    /**
     * 将登出策略保存到HttpSession中
     * @param httpSession
     */
    void saveStrategy(HttpSession httpSession);

    /**
     * 构造登出URL
     * @return 返回登出URL
     * 如果当前登录会话没有使用该策略，返回null
     */
    String getLogoutUrl(HttpServletRequest request);

    /**
     * 构造登出URL
     * 根据策略类型，附加相关参数
     * @return 返回登出URL
     * 如果当前登录会话没有使用该策略，返回null
     */
    String getLogoutUrl(HttpServletRequest request, Map<String,String> additionalParams);

}
