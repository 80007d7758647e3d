/*
 * Variant of Shiro's all-successful strategy whose beforeAttempt returns the aggregate unchanged,
 * skipping the parent's rejection of a realm that does not support the token, while after-attempt
 * handling is inherited.
 */
package com.mirario.eams.infras.shiro;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.pam.AllSuccessfulStrategy;
import org.apache.shiro.realm.Realm;

public class AllSupportSuccessfulStrategy extends AllSuccessfulStrategy {

	@Override
	public AuthenticationInfo beforeAttempt(Realm realm, AuthenticationToken token, AuthenticationInfo aggregate) throws AuthenticationException {
		return aggregate;
	}

}
