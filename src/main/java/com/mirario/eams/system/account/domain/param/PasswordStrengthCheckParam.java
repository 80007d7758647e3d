package com.mirario.eams.system.account.domain.param;

import lombok.Getter;
import lombok.Setter;

/**
 * A password to check, with the login name it belongs to.
 */
@Getter
@Setter
public class PasswordStrengthCheckParam {

    /**
     * Kept with the password so a check can compare the two.
     */
    private String loginName;

    private String password;

}
