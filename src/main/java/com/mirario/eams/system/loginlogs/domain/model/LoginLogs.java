/*
 * Defines a login log record that is a persistable root entity: the person it belongs to, a
 * boolean login type, the login time and the login IP, each with a getter and setter.
 */
package com.mirario.eams.system.loginlogs.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Date;

public interface LoginLogs extends PersistableEntity, RootEntity<LoginLogs> {

    PersonAssoc getPersonAssoc();

    void setPersonAssoc(PersonAssoc personAssoc);

    boolean isLoginType();

    void setLoginType(boolean loginType);

    Date getLoginDate();

    void setLoginDate(Date loginDate);

    String getLoginIp();

    void setLoginIp(String loginIp);
}
