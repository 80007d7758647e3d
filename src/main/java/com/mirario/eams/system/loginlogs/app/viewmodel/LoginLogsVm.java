/*
 * Carries a login log's own fields for views: loginType, the login time, that time as display
 * text, and the login IP.
 */
package com.mirario.eams.system.loginlogs.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import java.util.Date;

/**
 * LoginLogs 基础信息 ViewModel
 */
public class LoginLogsVm extends RootDto {
    protected boolean loginType;
    protected Date loginDate;
    /**
     * Not taken from the domain object here; getSearchPageDatum derives it from loginDate, and it
     * stays null when loginDate is null.
     */
    protected String vmDate;
    protected String loginIp;

    public boolean isLoginType() {
        return this.loginType;
    }

    public void setLoginType(boolean loginType) {
        this.loginType = loginType;
    }

    public Date getLoginDate() {
        return this.loginDate;
    }

    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    public String getVmDate() {
        return this.vmDate;
    }

    public void setVmDate(String vmDate) {
        this.vmDate = vmDate;
    }

    public String getLoginIp() {
        return this.loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }
}
