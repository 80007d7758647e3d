/*
 * Read-side copy of the assess rule system's fields, on top of what RootDto carries, matching the
 * save command one for one.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * 考核规则体系: the stored fields.
 */
@Getter
@Setter
public class AssessRuleSystemVm extends RootDto {

    /**
     * The six fields have the same names and types as the command and model, which is what a
     * name-based mapping between them relies on.
     */
    protected String name;
    protected String content;
    protected String setup;
    protected LocalDate createDate;
    protected LocalDate updateDate;
    protected AccountAssoc accountAssoc;
}
