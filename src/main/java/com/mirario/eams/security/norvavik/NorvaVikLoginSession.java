/*
 * Keeps a flag in the HTTP session that marks it as logged in with the dongle. loginSuccess sets
 * the flag, isLogin tests it and logout removes it, so the flag lives exactly as long as the
 * session unless logout runs first.
 */
package com.mirario.eams.security.norvavik;

import javax.servlet.http.HttpSession;

/**
 * 用Session保存加密狗登录状态
 */
public class NorvaVikLoginSession {

    private static final String LOGIN_ATTR =
        "__super_dog_login__";

    private NorvaVikLoginSession() {
    }

    /**
     * @return true - 该Session已通过加密狗登录，否则false
     */
    public static boolean isLogin(HttpSession httpSession) {
        Object result = httpSession.getAttribute(LOGIN_ATTR);
        // Only whether the attribute is present matters, not its value, so any non-null object
        // stored under LOGIN_ATTR counts as logged in.
        if (result == null) {
            return false;
        }
        return true;
    }

    public static void loginSuccess(HttpSession httpSession) {
        // The stored Boolean is never read back; isLogin checks presence only.
        httpSession.setAttribute(LOGIN_ATTR, true);
    }

    /**
     * 登出，删除登录状态数据
     */
    public static void logout(HttpSession httpSession) {
        httpSession.removeAttribute(LOGIN_ATTR);
    }
}
