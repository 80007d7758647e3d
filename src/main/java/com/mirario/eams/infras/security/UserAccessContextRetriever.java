package com.mirario.eams.infras.security;

/**
 * Out of Security related infras field
 */
public interface UserAccessContextRetriever {
    /**
     * 获得用户访问数据
     * @return UserAccessContext
     */
    UserAccessContext retrieve();
}
