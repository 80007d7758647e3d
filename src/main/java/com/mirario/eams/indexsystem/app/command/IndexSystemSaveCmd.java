package com.mirario.eams.indexsystem.app.command;

import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * 指标体系 Save Command. With copy set, the index tree of sourceIndexSystemAssoc is copied into the
 * new system.
 */
@Getter
@Setter
public class IndexSystemSaveCmd {

    protected String name;
    protected String viewName;
    protected String stepsNum;
    protected Boolean status;
    protected IndexSystemTypeAssoc indexSystemTypeAssoc;
    protected LocalDate updateDate;
    protected LocalDate createDate;
    /**
     * Set on every indicator copied into the new system.
     */
    protected AccountAssoc accountAssoc;
    /**
     * Defaults to false, so executeSave copies nothing unless set; a null value makes executeSave
     * throw on unboxing.
     */
    protected Boolean copy = false;
    protected IndexSystemAssoc sourceIndexSystemAssoc;
}
