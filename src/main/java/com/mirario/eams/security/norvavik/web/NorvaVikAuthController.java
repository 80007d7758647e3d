/*
 * Serves the HTTP endpoints for super dog login of an account that is already signed in. A client
 * fetches the auth code and a challenge, which is kept in the session, and then sends a dog ID and
 * digest to verify. Verify checks that the account is a super dog user bound to that dog, checks
 * the digest against the stored challenge, and marks the session as super dog logged in; every
 * outcome is written to the authentication log. Plug-out clears that session state. The controller
 * exists only when eams.security.super-dog.enable is true.
 */
package com.mirario.eams.security.norvavik.web;

import com.norvavik.auth.Authentication;
import com.norvavik.auth.NorvaVikStatusCodes;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.security.log.AuthcLog;
import com.mirario.eams.security.log.AuthcLogger;
import com.mirario.eams.security.norvavik.NorvaVikLoginSession;
import com.mirario.eams.security.norvavik.NorvaVikServerProperty;
import com.mirario.eams.security.norvavik.cache.NorvaVikSecurityCache;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 超级狗认证控制器
 */
@ConditionalOnProperty(
	prefix = "eams.security.super-dog",
	name = "enable",
	havingValue = "true")
@Controller
@RequestMapping("/super-dog/auth")
public class NorvaVikAuthController extends SecuritySupportController {
	
	/** 挑战码Session属性键 */
	private static final String CHALLENGE_ATTR = "__super_dog_challenge__";
	
	/** 认证日志来源：超级狗认证 */
	private static final String ACTION_AUTHC = "norvavik-authc";
	
	/** 认证日志来源：超级狗注销 */
	private static final String ACTION_PLUGOUT = "norvavik-plugout";
	
	/**
	 * Injected but not read by any handler here; dog lookups go through norvaVikUserCache.
	 */
	protected NorvaVikUserRepository norvaVikUserRepository;
	/**
	 * Supplies the vendor ID, auth factor and auth code used by authCode and verify.
	 */
	protected NorvaVikServerProperty norvaVikConfig;
	protected NorvaVikSecurityCache norvaVikUserCache;
	protected AuthcLogger authcLogger;
	
	/**
	 * 超级狗认证页面
	 * @param originUrl 认证后跳转的原始地址
	 * @param modelAndView
	 * @return
	 */
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(@RequestParam(value = "originUrl", required = false) String originUrl,
    				          ModelAndView modelAndView) {
    	// This is the page the not-plugged-in error view redirects to, with originUrl holding the
    	// URI of the blocked GET request.
    	modelAndView.setViewName("super-dog/authc/index");
    	modelAndView.addObject("originUrl", originUrl);
        return modelAndView;
    }
	
	/**
	 * Returns the configured auth code as the raw response body.
	 */
	@RequestMapping(value = "/auth-code", method = RequestMethod.GET)
	@ResponseBody
    public String authCode() {
		// AUTHCODE
		return norvaVikConfig.getAuthCode();
    }
    
    /**
     * Each call replaces the session's challenge, so only the most recent one can be verified.
     */
    @RequestMapping(value = "/challenge", method = RequestMethod.GET)
	@ResponseBody
    public String challenge(HttpSession session) {
		// 挑战码
		return genChallenge(session);
    }
    
	/**
	 * 用挑战码校验插入的超级狗的数字签名
	 * @param session
	 * @param dogId 超级狗ID
	 * @param digest 数字签名
	 * @return
	 */
    @RequestMapping(value = "/verify", method = RequestMethod.GET)
	@ResponseBody
    public Message verify(HttpSession session,
					      @RequestParam("dogId") @NotNull @Valid Integer dogId,
					      @RequestParam("digest") @NotNull @Valid String digest) {

    	// Checks run in order: super dog membership, then dog binding, then digest. The first two
    	// return before the try block, so a rejected user or dog leaves the current challenge in
    	// the session.
    	Long currentAccountId = getAccountId();

    	// 1.contained dog user
    	if (!norvaVikUserCache.isNorvaVikUser(currentAccountId)) {
    		// authclog
    		AuthcLog authcLog = authcLogger.newAuthcLog(true);
    		authcLog.setSuccess(false);
    		authcLog.setSource(ACTION_AUTHC);
    		authcLog.setErrorMessage("当前用户不是超级狗用户");
    		authcLogger.writeLog(authcLog);

    		return new Message(false, "error", "当前用户不是超级狗用户");
    	}
    	// 2.dog user matched
    	String dbDogId = norvaVikUserCache.getDogId(currentAccountId);
    	// The stored dog ID is text, so the numeric parameter is compared as its decimal string.
    	// For example, dogId 1234 matches only a stored "1234", and a null stored ID never
    	// matches.
    	if (!Objects.equals(dbDogId, dogId+"")) {
    		// authclog
    		AuthcLog authcLog = authcLogger.newAuthcLog(true);
    		authcLog.setSuccess(false);
    		authcLog.setSource(ACTION_AUTHC);
    		authcLog.setErrorMessage("插入的超级狗和当前用户不匹配");
    		authcLogger.writeLog(authcLog);

    		return new Message(false, "error", "插入的超级狗和当前用户不匹配");
    	}

    	// 3.super dog authc
    	int vendorId = norvaVikConfig.getVendorId();
    	String authFactor = norvaVikConfig.getAuthFactor();
    	// Null if no challenge was requested in this session or an earlier verify already consumed
    	// it.
    	String challenge = (String)session.getAttribute(CHALLENGE_ATTR);
    	// Because of the finally block, a challenge serves at most one digest check, even when
    	// verifyDigest throws; a new one must be requested before retrying.
    	try {
			int ret = Authentication.verifyDigest(vendorId, dogId, challenge, digest, authFactor);
			// Zero is treated as success; any other value goes back to the client as the bare
			// number, with the readable message only in the log.
			if (ret == 0) {
				// 登陆成功

				// setAttribute 超级狗session key
				NorvaVikLoginSession.loginSuccess(session);

				// authclog
				AuthcLog authcLog = authcLogger.newAuthcLog(true);
				authcLog.setSuccess(true);
				authcLog.setSource(ACTION_AUTHC);
				authcLogger.writeLog(authcLog);

				return new Message(true, "success", null);
			} else {
				// authclog
				AuthcLog authcLog = authcLogger.newAuthcLog(true);
				authcLog.setSuccess(false);
				authcLog.setSource(ACTION_AUTHC);
				authcLog.setErrorMessage("超级狗异常, ret code: " + NorvaVikStatusCodes.getMessage(ret));
				authcLogger.writeLog(authcLog);

				return new Message(false, "error", ret + "");
			}
    	} finally {
			// Clear the challenge attribute after each verification attempt.
			clearChallenge(session);
		}
    	
    }
    
	@RequestMapping("/plug-out")
	@ResponseBody
	public Message plugOut(HttpSession httpSession) {
		// A successful plug-out is logged whether or not the session had completed super dog
		// login.
		NorvaVikLoginSession.logout(httpSession);

		// authclog
		AuthcLog authcLog = authcLogger.newAuthcLog(true);
		authcLog.setSuccess(true);
		authcLog.setSource(ACTION_PLUGOUT);
		authcLogger.writeLog(authcLog);

		return new Message(true, "success", "超级狗注销成功");
	}

	@RequestMapping("/code-message")
	@ResponseBody
	public Map<Integer, String> codeMessage() {
		// The static code table is returned directly, letting clients translate the numeric codes
		// that verify returns on failure.
		return NorvaVikStatusCodes.CODE_MESSAGE;
	}
    
	/**
	 * Stores the new challenge under CHALLENGE_ATTR, overwriting any earlier one, where verify
	 * reads it.
	 */
	protected String genChallenge(HttpSession session) {
		String challenge = Authentication.genChallenge();
		session.setAttribute(CHALLENGE_ATTR, challenge);
		return challenge;
	}
	
	protected void clearChallenge(HttpSession session) {
		session.removeAttribute(CHALLENGE_ATTR);
	}
	
	@Autowired
	public void setNorvaVikUserRepository(NorvaVikUserRepository norvaVikUserRepository) {
		this.norvaVikUserRepository = norvaVikUserRepository;
	}
	
	@Autowired
	public void setNorvaVikConfig(NorvaVikServerProperty norvaVikConfig) {
		this.norvaVikConfig = norvaVikConfig;
	}
	
	@Autowired
	public void setNorvaVikUserCache(NorvaVikSecurityCache norvaVikUserCache) {
		this.norvaVikUserCache = norvaVikUserCache;
	}

	@Autowired
	public void setAuthcLogger(AuthcLogger authcLogger) {
		this.authcLogger = authcLogger;
	}


}
