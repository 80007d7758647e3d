package com.mirario.eams.security.authc.simulate.realm;

import com.mirario.eams.security.authc.AuthcRealmBase;
import com.mirario.eams.security.authc.simulate.realm.service.SimulateService;
import com.mirario.eams.system.security.Identity;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.credential.AllowAllCredentialsMatcher;

/**
 * Realm for simulated login. It never checks credentials: the account is found by username alone,
 * and ADMINISTRATOR is declared as its supported identity.
 */
public class SimulateAuthcRealm extends AuthcRealmBase {

    private SimulateService simulateService;

    public SimulateAuthcRealm() {
        super();
        // With caching off, each simulated login reads the account again instead of reusing cached
        // info.
        this.setAuthenticationCachingEnabled(false);
        // Every credential matches, since the token's credential is just its username.
        this.setCredentialsMatcher(new AllowAllCredentialsMatcher());
        // Restricts supports() to SimulateAuthcToken, which the cast in doGetAuthenticationInfo
        // relies on.
        setAuthenticationTokenClass(SimulateAuthcToken.class);
    }

    @Override
    protected Identity getSupportedIdentity() {
        return Identity.ADMINISTRATOR;
    }



    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {

        SimulateAuthcToken simulateAuthcToken = (SimulateAuthcToken) token;

        String username = simulateAuthcToken.getUsername();

        AuthenticationInfo authenticationInfo = doGetAuthenticationInfoByUsername(username);

        simulateAuthcToken.setUsername(username);

        return authenticationInfo;
    }

    public void setSimulateService(SimulateService simulateService) {
        this.simulateService = simulateService;
    }
}
