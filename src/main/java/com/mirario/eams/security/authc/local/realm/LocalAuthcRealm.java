/*
 * Abstract realm for local password login that accepts only LocalAuthcToken. It looks up
 * authentication info by username through the base class's doGetAuthenticationInfoByUsername. The
 * password check is left to the CredentialsMatcher passed to the constructor.
 */
package com.mirario.eams.security.authc.local.realm;

import com.mirario.eams.security.authc.AuthcRealmBase;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.credential.CredentialsMatcher;

/**
 * 本地认证域
 * 
 */
public abstract class LocalAuthcRealm extends AuthcRealmBase {
    
    public LocalAuthcRealm(CredentialsMatcher cacheCredentialsMatcher) {
        super(cacheCredentialsMatcher);
        
        // Authentication caching is off, so the account is looked up again on every login attempt.
        setAuthenticationCachingEnabled(false);
        // Shiro's supports check uses this class, so this realm ignores other token types.
        setAuthenticationTokenClass(LocalAuthcToken.class);
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
        LocalAuthcToken upToken = (LocalAuthcToken) token;
        String username = upToken.getUsername();
        
        return doGetAuthenticationInfoByUsername(username);
    }
}
