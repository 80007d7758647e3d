/*
 * Supplies authorization data to Shiro but never authenticates: supports rejects every token, so
 * logins must go through another realm. On a cache miss it loads the account's permission codes as
 * string permissions and keeps them in an in-memory cache keyed by principal collection. Each
 * permission check first fills the current request's biz type id into the required permission,
 * then lets Shiro compare it with the cached codes. An AuthzNeedRefreshEvent empties the cache so
 * the next check reloads codes.
 */
package com.mirario.eams.security.authz;

import com.mirario.eams.infras.springmvc.RequestContextHelper;
import com.mirario.eams.security.helper.BizTypePermissionHelper;
import com.mirario.eams.security.helper.BizTypeUriHelper;
import com.mirario.eams.security.helper.PrincipalHelper;
import com.mirario.eams.system.permcode.AccountPermCodeRetriever;
import com.mirario.eams.system.security.event.AuthzNeedRefreshEvent;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.cache.Cache;
import org.apache.shiro.cache.MemoryConstrainedCacheManager;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

/**
 * Authorization only: the logged-in account's permission codes; a required permission holding
 * {biztypeid} gets the biz type id of the request URI (/bizType/{id}/...).
 * The cached permissions are dropped whenever accounts, roles or menus change.
 */
@Component
public class AccountAuthorizingRealm extends AuthorizingRealm implements ApplicationListener<AuthzNeedRefreshEvent> {

    private AccountPermCodeRetriever accountPermCodeRetriever;
    private BizTypePermissionHelper bizTypePermissionHelper;

    public AccountAuthorizingRealm() {
        // The cache manager turns on authorization caching; authentication caching is switched off
        // because this realm never produces authentication info.
        super(new MemoryConstrainedCacheManager());
        setName("accountAuthorizingRealm");
        setAuthenticationCachingEnabled(false);
    }

    @Override
    public boolean supports(AuthenticationToken token) {
        // Returning false keeps Shiro's authenticator from consulting this realm, so
        // doGetAuthenticationInfo below is not reached through it.
        return false;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
        return null;
    }

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        // Only called when the cache has no entry for these principals; the result is then cached
        // until the next refresh event.
        info.setStringPermissions(accountPermCodeRetriever.getPermCodes(PrincipalHelper.getLoginName(principals)));
        return info;
    }

    @Override
    protected boolean isPermitted(Permission permission, AuthorizationInfo info) {
        // The cached info is shared by all requests, so the biz type id goes into the required
        // permission on each call, not into the cached codes. Outside an HTTP request there is no
        // URI, so the permission is checked unchanged.
        String bizTypeId = RequestContextHelper.getRequest() == null ? null : BizTypeUriHelper.getBizTypeIdString();
        if (bizTypeId != null) {
            permission = bizTypePermissionHelper.populateBizTypeIdField(permission, bizTypeId);
        }
        return super.isPermitted(permission, info);
    }

    @Override
    public void onApplicationEvent(AuthzNeedRefreshEvent event) {
        // The cache may not exist yet, and then there is nothing to drop; clearing removes every
        // account's entry, not only the changed one.
        Cache<Object, AuthorizationInfo> cache = getAuthorizationCache();
        if (cache != null) {
            cache.clear();
        }
    }

    @Autowired
    public void setAccountPermCodeRetriever(AccountPermCodeRetriever accountPermCodeRetriever) {
        this.accountPermCodeRetriever = accountPermCodeRetriever;
    }

    @Autowired
    public void setBizTypePermissionHelper(BizTypePermissionHelper bizTypePermissionHelper) {
        this.bizTypePermissionHelper = bizTypePermissionHelper;
    }
}
