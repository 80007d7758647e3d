/*
 * Adds the person linked to a log; LoginLogsSearchVmFactoryImpl fills it through setPerson.
 */
package com.mirario.eams.system.loginlogs.app.viewmodel;

import com.mirario.eams.system.person.app.viewmodel.PersonVm;

/**
 * LoginLogs 查询信息的业务部分
 */
public class LoginLogsSearchVm extends LoginLogsVm {

    private PersonVm person;

    public PersonVm getPerson () {
        return this.person;
    }

    public void setPerson (PersonVm person) {
        this.person = person;
    }
}
