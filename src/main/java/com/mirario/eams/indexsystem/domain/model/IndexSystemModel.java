/*
 * Domain model of an index system. saveOrUpdate and delete hand the object to an
 * IndexSystemRepository held in a transient field, so that field must be set before either call is
 * made.
 */
package com.mirario.eams.indexsystem.domain.model;

import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import org.joda.time.LocalDate;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Persistence goes through the injected repository, which newModel and the reads wire in.
 */
@Getter
@Setter
public class IndexSystemModel extends RootModel implements IndexSystem {

    protected String name;
    protected String viewName;
    protected LocalDate updateDate;
    protected LocalDate createDate;
    protected String stepsNum;
    protected Boolean status;
    protected AccountAssoc accountAssoc;
    protected IndexSystemTypeAssoc indexSystemTypeAssoc;

    /**
     * Has no getter, and is transient so serialization skips it.
     */
    @Getter(AccessLevel.NONE)
    protected transient IndexSystemRepository indexSystemRepository;

    public void saveOrUpdate() {
        // The repository decides whether to insert or to update.
        indexSystemRepository.insertOrUpdate(this);
    }

    public void delete() {
        // Runs first, so the repository is asked to delete only after assertPersisted passes.
        assertPersisted();
        indexSystemRepository.delete(this);
    }
}
