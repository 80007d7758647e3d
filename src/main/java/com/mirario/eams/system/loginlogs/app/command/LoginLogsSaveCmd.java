/*
 * A plain bean with hand-written accessors; its fields are protected so the update command can
 * reach them.
 */
package com.mirario.eams.system.loginlogs.app.command;

import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * One login (loginType true) or logout (false) of a person, mapped onto a new LoginLogs.
 */
public class LoginLogsSaveCmd {

    protected PersonAssoc personAssoc;

    /**
     * Spring binds text such as "2021-03-05 14:30:00" here; the pattern carries no zone, so the
     * server's default zone applies.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    protected Date loginDate;

    protected String loginIp;

    /**
     * A primitive, so it is false when the request leaves it out, which counts as a logout.
     */
    protected boolean loginType;

    public PersonAssoc getPersonAssoc() {
        return personAssoc;
    }

    public void setPersonAssoc(PersonAssoc personAssoc) {
        this.personAssoc = personAssoc;
    }

    public Date getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public boolean isLoginType() {
        return loginType;
    }

    public void setLoginType(boolean loginType) {
        this.loginType = loginType;
    }
}
