package com.mirario.eams.security.web;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.mirario.eams.EamsApplication;
import com.mirario.eams.infras.test.integration.ProgramBrowser;
import com.mirario.eams.infras.test.integration.TestSourcesExcludeFilter;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.session.ExpiringSession;
import org.springframework.session.SessionRepository;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

/**
 * The login, logout, session, home, simulate, licence and dongle jobs over HTTP on the running
 * program (Redis on localhost:6379), as the seeded administrator "admin" / "admin123".
 */
@SpringBootTest(classes = { EamsApplication.class, TestSourcesExcludeFilter.class }, webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:h2:mem:eams-security;MODE=Oracle;DB_CLOSE_DELAY=-1",
        "management.context-path=/actuator", "eams.security.super-dog.enable=true",
        "eams.security.super-dog.vendor-id=1", "eams.security.super-dog.auth-code=code",
        "eams.security.super-dog.auth-factor=factor", "eams.security.super-dog.cache-refresh-delay=200" })
public class SecurityJobsIT extends AbstractTestNGSpringContextTests {

    @LocalServerPort
    private int port;
    @Autowired
    private SessionRepository<? extends ExpiringSession> sessionRepository;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private NorvaVikUserRepository norvaVikUserRepository;

    private String sessionAttribute(ProgramBrowser browser, String name) {
        return (String) sessionRepository.getSession(browser.cookie.substring("SESSION=".length())).getAttribute(name);
    }

    @Test
    public void loginWithPasswordAndCaptcha() throws IOException {
        ProgramBrowser browser = new ProgramBrowser(port);
        assertEquals(browser.get("/home").location, "/login");
        assertTrue(browser.get("/login").body.contains("/static/security/sha1.js"));
        assertEquals(browser.get("/static/security/sha1.js").status, 200);
        browser.login("admin", "wrong", null);
        assertTrue(browser.body.contains("用户名或密码错误") && browser.body.contains("\"needCaptcha\":true"), browser.body);
        assertEquals(browser.get("/login-captcha").status, 200);
        assertTrue(browser.login("admin", "admin123", "wrong").body.contains("验证码错误"), browser.body);
        browser.get("/login-captcha");
        assertTrue(browser.login("admin", "admin123", sessionAttribute(browser, "CAPTCHA")).body.contains("\"result\":true"), browser.body);
        assertEquals(browser.get("/home").status, 200);
    }

    @Test
    public void logout() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertEquals(browser.get("/logout-emitter").location, "/logout");
        assertEquals(browser.get("/logout").location, "/");
        assertEquals(browser.get("/home").location, "/login");
    }

    @Test
    public void sessionPastTheMaximumIsKickedOut() throws IOException {
        int maximum = Integer.parseInt(jdbcTemplate.queryForObject(
                "SELECT VALUE FROM PARAMETER WHERE KEY = 'server.user.max-concurrent-session'", String.class));
        ProgramBrowser oldest = new ProgramBrowser(port);
        oldest.login("TEST", "123456", null).get("/home/get-login-count");
        for (int i = 0; i < maximum; i++) {
            new ProgramBrowser(port).login("TEST", "123456", null).get("/home/get-login-count");
        }
        assertEquals(oldest.get("/home").location, "/logout-emitter?kicked=true");
        assertEquals(oldest.get(oldest.location).location, "/logout?kicked=true");
        assertEquals(oldest.get("/logout?kicked=true").location, "/kickout");
        assertTrue(oldest.get("/kickout").body.contains("已下线"));
        assertEquals(oldest.get("/home").location, "/login");
    }

    @Test
    public void homePage() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertEquals(browser.get("/").location, "/home");
        assertTrue(browser.get("/home").body.contains("系统管理员"), browser.body);
        assertTrue(browser.get("/home/menu?bizTypeId=1").body.contains("账号管理"), browser.body);
        assertEquals(browser.get("/home/get-current-teach-week?bizTypeId=1").status, 200);
        assertTrue(Integer.parseInt(browser.get("/home/get-login-count").body) > 0);
        assertTrue(browser.get("/home/get-account-login-info").body.contains("loginIp"), browser.body);
        assertEquals(browser.get("/home/first_index").status, 200);
    }

    @Test
    public void shortcutsSettingsAndPhotos() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.post("/home/save-account-menu-shortcut", "REDIRECT_URL", "/home", "bizTypeId", "1", "permCodes", "accounts:menu");
        assertEquals(browser.status, 302);
        assertEquals(browser.get("/home/get-shortcut-permCodes?bizTypeId=1").body, "[\"accounts:menu\"]");
        browser.post("/home/save-account-menu-primary", "REDIRECT_URL", "/home", "bizTypeId", "1", "permCodes", "roles:menu");
        assertEquals(browser.get("/home/get-primary-permCodes?bizTypeId=1").body, "[\"roles:menu\"]");
        browser.send("POST", "/individual-setting/save-setting", "application/json", "[\"menu-index\",\"3\"]".getBytes(StandardCharsets.UTF_8));
        assertEquals(browser.get("/individual-setting/get-setting?keyPrefix=menu-index").body, "3");
        browser.post("/account/save-avatar", "blob", "data:image/png;base64,AAAA");
        assertEquals(browser.get("/account/get-avatar").body, "data:image/png;base64,AAAA");
        assertTrue(browser.upload("/account/background-photo-apply", "portraitFile", "bg.png", "application/octet-stream", new byte[] { 1, 2, 3 }, "type", "custom").body.contains("true"));
        assertEquals(browser.get("/account/background-photo").body, "\u0001\u0002\u0003");
    }

    @Test
    public void unauthorizedUrl() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertEquals(browser.get("/actuator/health").location, "/unauthorized");
        assertTrue(browser.get("/unauthorized").body.contains("无权访问"));
        ProgramBrowser test = new ProgramBrowser(port).login("TEST", "123456", null);
        assertEquals(test.get("/system-mail").status, 401);
        assertTrue(test.body.contains("无权访问"), test.body);
    }

    @Test
    public void missingOrMistypedParameterAnswers400() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertEquals(browser.post("/roles/delete", "REDIRECT_URL", "/roles").status, 400);
        assertEquals(browser.get("/roles/info/x").status, 400);
    }

    @Test
    public void simulateLoginAndLogout() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertEquals(browser.get("/simulate/login/username/TEST").location, "/");
        assertEquals(browser.get("/home").status, 200);
        assertEquals(browser.get("/simulate-logout/username/TEST").location, "/simulate/login");
        assertTrue(browser.get("/simulate/login").body.contains("TEST"), browser.body);
        assertEquals(browser.get("/home").location, "/login");
    }

    @Test
    public void simulateLoginOfAnUnknownUserRedirectsToTheErrorPage() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertEquals(browser.get("/simulate/login/username/nosuchuser").status, 302, browser.body);
        assertTrue(browser.location.contains("errorMessage="), browser.location);
    }

    @Test
    public void loggedInJsonAnswerIsNotWrappedForCallback() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertTrue(Integer.parseInt(browser.get("/home/get-login-count?callback=show").body) > 0, browser.body);
    }

    @Test
    public void licenceIsRefused() throws IOException {
        ProgramBrowser browser = new ProgramBrowser(port).upload("/install-license", "multipartFile", "eams.lic", "application/octet-stream", "licence".getBytes(StandardCharsets.UTF_8));
        assertTrue(browser.body.contains("\"success\":false") && browser.body.contains("证书无效"), browser.body);
    }

    @Test
    public void dongleVerificationIsRefused() throws IOException, InterruptedException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        assertTrue(browser.get("/super-dog/auth?originUrl=/home").body.contains("super-dog-form"));
        assertTrue(browser.get("/super-dog/auth/challenge").body.matches("[0-9A-F]{32}"), browser.body);
        // bound to admin on another thread: the test thread keeps a connection of the context start
        Thread bind = new Thread(() -> {
            NorvaVikUser dogUser = norvaVikUserRepository.newModel();
            dogUser.setAccountAssoc(new AccountAssoc(1L));
            dogUser.setDogId("42");
            dogUser.saveOrUpdate();
        });
        bind.start();
        bind.join();
        for (int i = 0; i < 50 && !browser.get("/super-dog/auth/verify?dogId=42&digest=x").body.contains("\"content\":\"7\""); i++) {
            Thread.sleep(100);
        }
        assertEquals(browser.body, "{\"success\":false,\"type\":\"error\",\"content\":\"7\"}");
    }
}
