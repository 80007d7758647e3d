package com.mirario.eotq.dataValidator.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;

import lombok.Getter;
import lombok.Setter;

/**
 * Input for a new validation rule of a warehouse table.
 */
@Getter
@Setter
public class DataValidatorSaveCmd {

    protected String name;
    protected String rule;
    protected Long orderBy;
    protected String failMsg;
    protected String ruleType;
    /**
     * Checked by isValid before saving or updating. A quote, comment or listed SQL word rejects
     * the command.
     */
    protected String ruleText;
    protected DatawarehouseAssoc datawarehouseAssoc;
    protected Integer enabled;
}
