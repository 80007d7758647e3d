/*
 * Carries the fields a new assess rule system is saved from; they are the same fields as
 * AssessRuleSystemVm and AssessRuleSystemModel.
 */
package com.mirario.eams.assessrulesystem.app.command;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Input for a new assess rule system.
 */
@Getter
@Setter
public class AssessRuleSystemSaveCmd {

    /**
     * Free text, like content and setup; nothing here checks or limits them.
     */
    protected String name;
    protected String content;
    protected String setup;
    protected LocalDate createDate;
    protected LocalDate updateDate;
    protected AccountAssoc accountAssoc;
}
