/*
 * Mutable login log entity that holds its fields directly and persists itself through a repository
 * it is given. The repository must be set before saveOrUpdate or delete is called, as
 * LoginLogsRepositoryImpl.newModel does. saveOrUpdate passes the whole model to insertOrUpdate, so
 * one call covers both new and stored records.
 */
package com.mirario.eams.system.loginlogs.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsRepository;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Date;

public class LoginLogsModel extends RootModel implements LoginLogs {

    protected PersonAssoc personAssoc;
    protected boolean     loginType;
    protected Date        loginDate;
    protected String      loginIp;

    /**
     * Marked transient, so Java serialization leaves it out. It stays null until
     * setLoginLogsRepository runs, and until then saveOrUpdate or delete throws
     * NullPointerException.
     */
    protected transient LoginLogsRepository loginLogsRepository;

    public void saveOrUpdate() {
        loginLogsRepository.insertOrUpdate(this);
    }

    public void delete() {
        // Unlike saveOrUpdate, deletion goes through assertPersisted before the repository is
        // touched.
        assertPersisted();
        loginLogsRepository.delete(this);
    }

    @Override
    public PersonAssoc getPersonAssoc() {
        return personAssoc;
    }

    @Override
    public void setPersonAssoc(PersonAssoc personAssoc) {
        this.personAssoc = personAssoc;
    }

    @Override
    public boolean isLoginType() {
        return loginType;
    }

    @Override
    public void setLoginType(boolean loginType) {
        this.loginType = loginType;
    }

    @Override
    public Date getLoginDate() {
        return loginDate;
    }

    @Override
    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public String getLoginIp() {
        return loginIp;
    }

    @Override
    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setLoginLogsRepository(LoginLogsRepository loginLogsRepository) {
        this.loginLogsRepository = loginLogsRepository;
    }
}
