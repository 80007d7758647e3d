package com.mirario.eams.security.authc.local.app.command;

import lombok.Data;

/**
 * The login form as JSON; password is hex(SHA1(salt + "-" + password)).
 */
@Data
public class LoginCommand {

    private String username;
    private String password;
    /**
     * Checked only when the session needs a captcha, and compared ignoring case.
     */
    private String captcha;

}
