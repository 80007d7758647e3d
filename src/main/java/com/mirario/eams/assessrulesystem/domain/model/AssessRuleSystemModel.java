/*
 * Holds an assess rule system's fields and persists itself through the repository set on it. Both
 * saveOrUpdate and delete go to that repository, so calling either one on a model whose repository
 * was never set throws a NullPointerException.
 */
package com.mirario.eams.assessrulesystem.domain.model;

import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDate;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Persistence goes through the injected repository, which newModel and the reads wire in.
 */
@Getter
@Setter
public class AssessRuleSystemModel extends RootModel implements AssessRuleSystem {

    protected String name;
    protected String content;
    protected String setup;
    protected LocalDate createDate;
    protected LocalDate updateDate;
    protected AccountAssoc accountAssoc;

    /**
     * No getter is generated for the repository, and transient leaves it out of Java
     * serialization.
     */
    @Getter(AccessLevel.NONE)
    protected transient AssessRuleSystemRepository assessRuleSystemRepository;

    public void saveOrUpdate() {
        assessRuleSystemRepository.insertOrUpdate(this);
    }

    /**
     * The inherited assertPersisted runs before the repository's delete is reached.
     */
    public void delete() {
        assertPersisted();
        assessRuleSystemRepository.delete(this);
    }
}
