/*
 * View model of an index system with its stored fields, its account and type associations, and a
 * separate type name.
 */
package com.mirario.eams.indexsystem.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * 指标体系: the stored fields, plus the type's name the search fills in.
 */
@Getter
@Setter
public class IndexSystemVm extends RootDto {

    protected String name;
    protected String viewName;
    protected LocalDate updateDate;
    protected LocalDate createDate;
    protected String stepsNum;
    protected Boolean status;
    protected AccountAssoc accountAssoc;
    protected IndexSystemTypeAssoc indexSystemTypeAssoc;
    /**
     * A plain field next to indexSystemTypeAssoc; nothing in this class derives one from the
     * other.
     */
    protected String indexSystemTypeName;
}
