/*
 * Domain contract for an assess rule system: a name, content and setup text, create and update
 * dates, and an account association, persisted as a root entity through the repository and mapper
 * below.
 */
package com.mirario.eams.assessrulesystem.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDate;

public interface AssessRuleSystem extends PersistableEntity, RootEntity<AssessRuleSystem> {

    String getName();

    void setName(String name);

    String getContent();

    void setContent(String content);

    String getSetup();

    void setSetup(String setup);

    LocalDate getCreateDate();

    void setCreateDate(LocalDate date);

    LocalDate getUpdateDate();

    void setUpdateDate(LocalDate date);

    AccountAssoc getAccountAssoc();

    void setAccountAssoc(AccountAssoc assessRuleAccountAssoc);
}
