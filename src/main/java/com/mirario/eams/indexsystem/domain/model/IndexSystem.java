/*
 * Domain contract for an index system with a name, a view name, create and update dates, a steps
 * count, a status flag, and links to an account and an index-system type. IndexSystemRepository
 * creates, loads and stores it.
 */
package com.mirario.eams.indexsystem.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import org.joda.time.LocalDate;

public interface IndexSystem extends PersistableEntity, RootEntity<IndexSystem> {

    String getName();

    void setName(String name);

    String getViewName();

    void setViewName(String viewName);

    LocalDate getUpdateDate();

    void setUpdateDate(LocalDate updateDate);

    LocalDate getCreateDate();

    void setCreateDate(LocalDate createDate);

    /**
     * Typed as String here, while IndexSystemQueryCmd bounds it with Integer values.
     */
    String getStepsNum();

    void setStepsNum(String stepsNum);

    Boolean getStatus();

    void setStatus(Boolean status);

    AccountAssoc getAccountAssoc();

    void setAccountAssoc(AccountAssoc accountAssoc);

    IndexSystemTypeAssoc getIndexSystemTypeAssoc();

    void setIndexSystemTypeAssoc(IndexSystemTypeAssoc indexSystemTypeAssoc);
}
