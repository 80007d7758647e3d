/*
 * Handles local login as a two-step exchange. GET /login-salt stores a random salt in the session
 * and shortens the session's timeout. POST /login takes the client's SHA-1 of salt-password,
 * checks the captcha if one is required, and calls Shiro login with the salt from the session. The
 * salt and captcha are removed after every attempt, whatever the outcome. Any failed attempt sets
 * the captcha flag for later attempts. The CAS SSO endpoint goes through the same path: doLogin
 * makes a salt and hashes the account's stored plain password on the server. License upload and
 * verification are also handled here.
 */
package com.mirario.eams.security.authc.local.web;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.mirario.eams.infras.captcha.CaptchaGenerator;
import com.mirario.eams.infras.captcha.RandomStringGenerator;
import com.mirario.eams.security.authc.local.app.command.LicenseFileUploadCmd;
import com.mirario.eams.security.authc.local.app.command.LoginCommand;
import com.mirario.eams.security.authc.local.license.LicenseVertify;
import com.mirario.eams.security.authc.local.license.MacUtils;
import com.mirario.eams.security.authc.local.realm.LocalAuthcToken;
import com.mirario.eams.security.helper.PrincipalHelper;
import com.mirario.eams.security.link.SsoLoginLink;
import com.mirario.eams.security.loginout.LocalLogoutUrlStrategy;
import com.mirario.eams.security.util.CasUtils;
import com.mirario.eams.security.util.LoginUser;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.security.event.UserLoginFailEvent;
import com.mirario.eams.system.security.event.UserLoginSuccessEvent;
import com.mirario.eams.system.utils.DownOrUploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.crypto.hash.Sha1Hash;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.actuate.endpoint.InfoEndpoint;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * 本地认证(用户密码认证)登录控制器，处理登录逻辑
 * 
 */
@Controller
public class LoginController extends SecuritySupportController implements ApplicationEventPublisherAware {
	/**
	 * Source tag put into every login success and failure event.
	 */
	private final static String LOGIN_SOURCE = "local";
	/**
	 * Session attribute names; SALT and CAPTCHA last for one attempt only, because realLogin's
	 * finally block removes them.
	 */
	private final static String SALT_KEY = "SALT";
	private final static String CAPTCHA_KEY = "CAPTCHA";
	private final static String NEED_CAPTCHA_KEY = "NEED_CAPTCHA";
	private final static String LOGIN_COUNT_KEY = "LOGIN_COUNT";
	/**
	 * Holds the session's earlier max inactive interval while the shorter login window from
	 * /login-salt is in effect.
	 */
	private final static String ORIGIN_MAX_INACTIVE_INTERVAL = "ORIGIN_MAX_INACTIVE_INTERVAL";

	/**
	 * Makes the per-attempt salts for /login-salt and doLogin.
	 */
	@Resource(name = "UUIDStringGenerator")
	private RandomStringGenerator randomStringGenerator;
	/**
	 * Optional; when it is missing, the login page gets an empty buildInfo map.
	 */
	@Autowired(required = false)
    private InfoEndpoint infoEndpoint;
	/**
	 * Keeps the empty list when no SsoLoginLink beans exist.
	 */
	@Autowired(required=false)
    private List<SsoLoginLink> ssoLinkList = new ArrayList<SsoLoginLink>();
	@Autowired
	private LocalLogoutUrlStrategy localLogoutUrlStrategy;
	@Autowired
	private MacUtils macUtils;// 服务器mac地址
	@Autowired
	private DownOrUploadFile downOrUploadFile;
	/**
	 * Set by Spring through setApplicationEventPublisher and used for every success and failure
	 * event.
	 */
	private ApplicationEventPublisher applicationEventPublisher;
	
	@Value("${cas.enable:false}")
    private Boolean  useCas;



	/**
	 * 登录页面显示
	 */
	@RequestMapping(value = "/login", method = RequestMethod.GET)
    public ModelAndView page(ModelAndView modelAndView,HttpServletRequest request,HttpSession session) throws Exception {

		Subject subject = SecurityUtils.getSubject();
		// A user who is already logged in is sent straight to /home and never sees the login form.
		if (subject.isAuthenticated()) {
			modelAndView.setViewName("redirect:/home");
			return modelAndView;
		}

		modelAndView.addObject("ssoLinkList", ssoLinkList);
		this.populateBuildInfo(modelAndView);

		modelAndView.setViewName("security/authc-local/login");
		return modelAndView;
	}

   /**
    *sso统一认证
    *
    */
    @RequestMapping(value = "/${sso.login.uri:sso/login}", method = RequestMethod.GET)
    public void ssoLogin(HttpSession session,HttpServletRequest request,HttpServletResponse response) throws Exception {
        Subject subject = SecurityUtils.getSubject();

        // When CAS is off, the SSO endpoint only forwards to the local login page.
        if (!useCas){
            response.sendRedirect("/login");
            return;
        }

        // The target is worked out once, so every success branch below redirects to the same
        // place.
        String targetUrl = CasUtils.getTargetUrl(request);

        if(subject.isAuthenticated()) {
            response.sendRedirect(targetUrl);
            return;
        }

        if (CasUtils.isLogin(session)) {
            response.sendRedirect(targetUrl);
        } else if (CasUtils.hasTicket(request)) {
            LoginUser loginUser = CasUtils.getLoginUser(request);
            if(loginUser.isLogin()){
                //登录账户存在且登录成功
                if(this.doLogin(loginUser,request,session,subject)){
                        //设置session
                        CasUtils.login(loginUser, session);
                        response.sendRedirect(targetUrl);
                }else{
                	response.sendRedirect(CasUtils.getLogoutUrl(request));
                }
            } else {
                response.sendRedirect(CasUtils.getLogoutUrl(request));
            }
        } else {
            // With no CAS session and no ticket, the browser goes to CAS to log in.
            String loginUrl = CasUtils.getLoginUrl(request);
            response.sendRedirect(loginUrl);
        }
    }
	/**
	   * 安装证书并验证
	 */
	@RequestMapping(value = "/install-license", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> installLicense(LicenseFileUploadCmd licenseFileUploadCmd) {

		// The result stays an empty map if any step throws, because the catch block only prints
		// the stack trace.
		Map<String, Object> result = new HashMap<>(16);
		try {
			// 把上传文件保存到服务器上
			MultipartFile file = licenseFileUploadCmd.getMultipartFile();
			String filename = file.getOriginalFilename();
			// 只保留文件名部分，避免写到 license 目录之外
			if (filename != null) {
				// Example: "../x/a.lic" becomes "a.lic".
				filename = new File(filename).getName();
			}
			String path = System.getProperty("user.dir") + File.separator + "license" + File.separator + filename;
			File files = new File(path);
			File fileParent = files.getParentFile();
			// The directory and an empty file are created only when the license folder is missing.
			if (!fileParent.exists()) {
				fileParent.mkdirs();
				files.createNewFile();
			}
			// 将上传文件写到服务器上指定的文件。
			downOrUploadFile.saveFileFromInputStream(file, path);
			// The server's MAC is passed in so verification can tie the license to this machine.
			String localMac = macUtils.getServerMac();
			LicenseVertify license = new LicenseVertify(localMac);
			int install = license.install(path);
			// Result codes as mapped here: install returning 1 means an invalid certificate;
			// verify returning 0 means success, 1 means expired, and any other value means the MAC
			// did not match.
			if (install == 1) {
				result.put("success", false);
				result.put("message", "证书无效!");
			} else {
				int vertify = license.vertify();
				if (vertify == 0) {
					result.put("success", true);
					result.put("message", "验证证书成功!");
				} else if (vertify == 1) {
					result.put("success", false);
					result.put("message", "证书已经过期!");
				} else {
					result.put("success", false);
					result.put("message", "验证证书失败!MAC地址未匹配!");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@RequestMapping(value = "/sign-up", method = RequestMethod.GET)
	public ModelAndView accountActivatePage(ModelAndView modelAndView) {
		modelAndView.setViewName("account-activate/std/checkerForm");

		return modelAndView;
	}

	/**
	 * Always puts a "buildInfo" entry on the model: the info endpoint's "build" map, or an empty
	 * map when the endpoint or that key is missing.
	 */
	private void populateBuildInfo(ModelAndView modelAndView) {
        if (infoEndpoint == null) {
            modelAndView.addObject("buildInfo", Collections.<String, Object>emptyMap());
            return;
        }
        Map<String, Object> objectMap = infoEndpoint.invoke();
        @SuppressWarnings("unchecked")
        Map<String, Object> buildInfo = (Map<String, Object>) objectMap.get("build");
        if (buildInfo != null) {
            modelAndView.addObject("buildInfo", buildInfo);
        } else {
            modelAndView.addObject("buildInfo", Collections.<String, Object>emptyMap());
        }
    }

	@RequestMapping(value = "/login", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public LoginMessage login(HttpServletRequest request, HttpSession session, @RequestBody @Valid LoginCommand loginCommand) {
		//已登录时直接返回成功
		Subject subject = SecurityUtils.getSubject();
		// An already logged-in subject gets success without touching the session counters or the
		// salt.
		if(subject.isAuthenticated()) {
			return LoginMessage.goodResult();
		}
		// Counts this attempt in the session; a successful login removes the counter.
		this.incrementAndGetLoginCount(session);
		// False on a session's first attempt; any earlier failure has set it to true.
		boolean needCaptcha = this.isNeedCaptcha(session);

		if (needCaptcha) {
			String captchaInSession = this.getCaptcha(session);

			// A captcha missing from the session fails even when the client sends a value, and the
			// failure keeps the captcha flag set.
			if (captchaInSession == null || !StringUtils.equalsIgnoreCase(captchaInSession, loginCommand.getCaptcha())) {
				this.publishLoginFailEvent(loginCommand.getUsername(), "验证码校验失败", null);
				return LoginMessage.badResult(this.getText("exception.authc.wrong_verify_code"),
						this.setNeedCaptcha(session));
			}
		}



		//尝试登录
		return this.realLogin(request,session,loginCommand,subject);
	}

	/**
	 * Builds the Shiro token from the command and the session salt and logs in. On success it
	 * restores the session, clears the counters and publishes an event. On failure it publishes an
	 * event and sets the captcha flag.
	 */
	private LoginMessage realLogin(HttpServletRequest request, HttpSession session, LoginCommand loginCommand, Subject subject) {
		LocalAuthcToken loginToken = new LocalAuthcToken();
		loginToken.setHost(request.getRemoteHost());
		loginToken.setUsername(loginCommand.getUsername());
		// The password here is the client's hex hash, not the plain password;
		// LocalAuthcCredentialsMatcher compares it.
		loginToken.setPassword(loginCommand.getPassword().toCharArray());
		loginToken.setRememberMe(false);//强迫 false, 不记住密码
		// Null when /login-salt was not called in this session.
		loginToken.setSha1Salt(this.getSalt(session));

		try {
			// Shiro runs the realm lookup and then the credentials matcher; any mismatch or lookup
			// error comes back as an exception.
			subject.login(loginToken);//如果 login(...) 没有抛出异常，则表示登录成功，检查密码结束
			// Undoes the shorter timeout set by /login-salt; if no backup exists, the interval
			// stays as it is.
			this.restoreSessionLife(session);
			applicationEventPublisher.publishEvent(new UserLoginSuccessEvent(this, LOGIN_SOURCE, PrincipalHelper.getLoginName(subject)));

			//清除登录计数器
			this.clearLoginCount(session);

			this.clearNeedCaptcha(session);
			this.clearSessionLifeBackup(session);// remove backup after restored
			localLogoutUrlStrategy.saveStrategy(session);
			return LoginMessage.goodResult();
		} catch (IncorrectCredentialsException e) {
			String errorMessage = "密码错误";
			this.publishLoginFailEvent(loginCommand.getUsername(), errorMessage, e);

			String responseText = this.getText("exception.authc.wrong_username_or_password");

			return this.createFailureMessage(loginCommand, session, errorMessage, responseText);
		} catch (Exception e) {
			Optional<String> messageOptional = Optional.ofNullable(e.getMessage());
			String errorMessage = messageOptional.orElse("未知错误");

			this.publishLoginFailEvent(loginCommand.getUsername(), errorMessage, e);

			return this.createFailureMessage(loginCommand, session, errorMessage,
					errorMessage);
		} finally {
			// This runs after success and after failure alike, so each new attempt needs a new
			// /login-salt call and, if a captcha is required, a new captcha.
			this.clearCaptcha(session);// 重要：认证一次失败时，必须清空该 captcha
			this.clearSalt(session);// 重要：认证后就不需要保存和使用该 salt
		}
	}

	/**
	 * Overridable failure builder; the default always sets the captcha flag to true.
	 */
	protected LoginMessage createFailureMessage(LoginCommand loginCommand, HttpSession session, String errorMessage, String responseText) {
		return LoginMessage.badResult(responseText, this.setNeedCaptcha(session));
	}

	@RequestMapping(value = "/login-salt", method = RequestMethod.GET, produces = MediaType.TEXT_PLAIN_VALUE)
	@ResponseBody
	public String salt(HttpSession session) {
		// Example: a session with a 1800 s timeout is cut to 300 s, with 1800 kept as the backup;
		// a second call before login overwrites the backup with 300.
		this.backupSessionLifeAndMakeItShorter(session);
		String passwordSalt = randomStringGenerator.nextString();
		session.setAttribute(SALT_KEY, passwordSalt);
		return passwordSalt;
	}

	@RequestMapping("/login-captcha")
    public void captcha(HttpServletResponse response, HttpSession session) {
        // The image is written to the response, and only its text is kept for comparison on the
        // next POST /login.
        session.setAttribute(CAPTCHA_KEY, CaptchaGenerator.writeImageAndReturnText(response));
    }

	private void clearCaptcha(HttpSession session) {
		session.removeAttribute(CAPTCHA_KEY);
	}

	private String getCaptcha(HttpSession session) {
		return (String) session.getAttribute(CAPTCHA_KEY);
	}

	private void clearNeedCaptcha(HttpSession session) {
		session.removeAttribute(NEED_CAPTCHA_KEY);
	}

	/**
	 * Stores false on the first read, so the attribute always exists afterward.
	 */
	protected boolean isNeedCaptcha(HttpSession session) {
		Boolean needCaptcha = (Boolean) session.getAttribute(NEED_CAPTCHA_KEY);
		if (needCaptcha == null) {
			needCaptcha = false;// 默认值
			session.setAttribute(NEED_CAPTCHA_KEY, needCaptcha);
		}
		return needCaptcha;
	}

	/**
	 * Returns true so callers can pass it straight into badResult.
	 */
	protected boolean setNeedCaptcha(HttpSession session) {
		session.setAttribute(NEED_CAPTCHA_KEY, true);
		return true;
	}

	private void clearSalt(HttpSession session) {
		session.removeAttribute(SALT_KEY);
	}

	protected String getSalt(HttpSession session) {
		return (String) session.getAttribute(SALT_KEY);
	}

	/**
	 * Example: with no attribute, getLoginCount stores 0, and this then stores and returns 1.
	 */
	protected int incrementAndGetLoginCount(HttpSession session) {
		int loginCount = this.getLoginCount(session);
		loginCount++;
		session.setAttribute(LOGIN_COUNT_KEY, loginCount);
		return loginCount;
	}

	protected void clearLoginCount(HttpSession session) {
		session.removeAttribute(LOGIN_COUNT_KEY);
	}

	protected int getLoginCount(HttpSession session) {
		Integer loginCount = (Integer) session.getAttribute(LOGIN_COUNT_KEY);
		if (loginCount == null) {
			loginCount = 0;// 默认值
			session.setAttribute(LOGIN_COUNT_KEY, loginCount);
		}
		return loginCount;
	}

	/**
	 * 300 seconds, used as the session timeout between fetching the salt and logging in.
	 */
	protected int getLoginSessionMaxInactiveInterval() {
		return 5 * 60;// 5 分钟
	}

	private void backupSessionLifeAndMakeItShorter(HttpSession session) {
		session.setAttribute(ORIGIN_MAX_INACTIVE_INTERVAL, session.getMaxInactiveInterval());
		session.setMaxInactiveInterval(getLoginSessionMaxInactiveInterval());
	}

	private void restoreSessionLife(HttpSession session) {
		if (session.getAttribute(ORIGIN_MAX_INACTIVE_INTERVAL) != null) {
			session.setMaxInactiveInterval((Integer) session.getAttribute(ORIGIN_MAX_INACTIVE_INTERVAL));
		}
	}

	private void clearSessionLifeBackup(HttpSession session) {
		session.removeAttribute(ORIGIN_MAX_INACTIVE_INTERVAL);
	}

	/**
	 * The exception's message goes into the event only when an exception is given.
	 */
	private void publishLoginFailEvent(String username, String desc, Exception ex) {
		applicationEventPublisher.publishEvent(new UserLoginFailEvent(this, LOGIN_SOURCE, username, desc, ex != null ? ex.getMessage()
				: null));
	}


	@Override
	public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
		this.applicationEventPublisher = applicationEventPublisher;
	}

	/**
	 * NON_NULL drops the null message from success responses; the two booleans are always written.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
    public static class LoginMessage {
		private boolean result;
		private String message;
		private boolean needCaptcha;

		private LoginMessage(boolean result, String message, boolean needCaptcha) {
			this.result = result;
			this.message = message;
			this.needCaptcha = needCaptcha;
		}

		/**
		 * 返回一个表示成功的结果对象
		 */
		public static LoginMessage goodResult() {
			return new LoginMessage(true, null, false);
		}

		/**
		 * 返回一个表示失败的结果对象
		 *
		 * @param message
		 *            失败响应的文本
		 */
		public static LoginMessage badResult(String message, boolean needCaptcha) {
			return new LoginMessage(false, message, needCaptcha);
		}

		public boolean isResult() {
			return result;
		}

		public void setResult(boolean result) {
			this.result = result;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public boolean isNeedCaptcha() {
			return needCaptcha;
		}

		public void setNeedCaptcha(boolean needCaptcha) {
			this.needCaptcha = needCaptcha;
		}

	}

	/**
	 * CAS login path. It makes and stores a fresh salt, then hashes the account's stored plain
	 * password with it the way a browser would. realLogin then checks the result through the
	 * normal matcher, and realLogin's finally block removes the salt again.
	 */
	public boolean doLogin(LoginUser loginUser, HttpServletRequest request, HttpSession session, Subject subject) {
		session.getServletContext();

		LoginCommand loginCommand = new LoginCommand();
		String name = loginUser.getAccount();
		Account account = accountRepository.getByLoginName(name);

		//获取盐值并保存Session
		String passwordSalt = randomStringGenerator.nextString();
		session.setAttribute(SALT_KEY, passwordSalt);


		loginCommand.setUsername(name);
		// Uses the same format as LocalAuthcCredentialsMatcher: salt "s1" and password "pw" give
		// the SHA-1 hex of "s1-pw".
		loginCommand.setPassword(new Sha1Hash(passwordSalt + "-" + account.getPlainPassword()).toHex());
		//尝试登录
		return this.realLogin(request,session,loginCommand,subject).isResult();
	}


}
