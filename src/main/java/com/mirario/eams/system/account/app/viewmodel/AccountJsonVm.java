/*
 * Small account view carrying only the login name and a PersonPrivacyVm of the linked person;
 * AccountJsonVmFactory declares the factory that produces it.
 */
package com.mirario.eams.system.account.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.person.app.viewmodel.PersonPrivacyVm;

public class AccountJsonVm extends RootDto {

    private static final long serialVersionUID = 1408795228483093681L;

    private String loginName;

    private PersonPrivacyVm person;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public PersonPrivacyVm getPerson() {
        return person;
    }

    public void setPerson(PersonPrivacyVm person) {
        this.person = person;
    }

}
