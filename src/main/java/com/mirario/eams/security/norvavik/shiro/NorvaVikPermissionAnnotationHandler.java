/*
 * Adds a session-scoped super dog step to Shiro's permission annotation check. Once the standard
 * check passes, each permission named by the annotation is looked up in the super dog cache. If
 * one needs the super dog and the session has not completed super dog login,
 * NorvaVikNotPluginException is thrown. Otherwise the account must also hold that permission in
 * the cache, or NorvaVikUnauthorizedException is thrown.
 */
package com.mirario.eams.security.norvavik.shiro;

import com.mirario.eams.infras.http.RequestUtils;
import com.mirario.eams.infras.springmvc.RequestContextHelper;
import com.mirario.eams.security.helper.PrincipalHelper;
import com.mirario.eams.security.norvavik.NorvaVikLoginSession;
import com.mirario.eams.security.norvavik.cache.NorvaVikSecurityCache;
import com.mirario.eams.security.norvavik.exception.NorvaVikNotPluginException;
import com.mirario.eams.security.norvavik.exception.NorvaVikUnauthorizedException;

import java.lang.annotation.Annotation;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.aop.PermissionAnnotationHandler;
import org.apache.shiro.subject.Subject;

public class NorvaVikPermissionAnnotationHandler extends PermissionAnnotationHandler {
	
	/**
	 * Has to be set before the first check, because assertAuthorized dereferences it for every
	 * annotated call.
	 */
	protected NorvaVikSecurityCache norvaVikUserCache;
	
	@Override
	public void assertAuthorized(Annotation annotation) throws AuthorizationException {
		// The normal Shiro check runs first, so a missing ordinary permission fails before any
		// super dog logic.
		super.assertAuthorized(annotation);
		
		// Requires a current HTTP request; getSession() creates a session if none exists yet.
		HttpServletRequest request = RequestContextHelper.getRequest();
		HttpSession session = request.getSession();
		Subject subject = getSubject();
		Long accountId = PrincipalHelper.getAccountId(subject);
		String[] perms = getAnnotationValue(annotation);
		
		// Checking stops at the first failing permission; if no permission needs the super dog,
		// nothing more is required.
		for (String perm : perms) {
			if (norvaVikUserCache.needNorvaVik(perm)) {
				if (!NorvaVikLoginSession.isLogin(session)) {
					// 记录GET请求访问的URI，认证后可跳转回来
					if ("GET".equals(request.getMethod().toUpperCase())) {
						request.setAttribute("norvavik.authc.originUri", RequestUtils.getUriTrimContextPath(request));
					}
					throw new NorvaVikNotPluginException("User [" + PrincipalHelper.getLoginName(subject)
						+ "] hasn't authenticated or not plug-in super dog");
				} else {
					// 插入超级狗后，做权限检查，功能权限需要配置相关的超级狗权限
					if (!norvaVikUserCache.isGranted(accountId, perm)) {
						throw new NorvaVikUnauthorizedException("Subject does not have permission [" + perm + "]");
					}
				}
			}
		}
		
	}
	
	public void setNorvaVikUserCache(NorvaVikSecurityCache norvaVikUserCache) {
		this.norvaVikUserCache = norvaVikUserCache;
	}
	
}
