/*
 * Carries a validation rule's fields to the UI through Lombok accessors. It leaves out the
 * warehouse association.
 */
package com.mirario.eotq.dataValidator.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import lombok.Getter;
import lombok.Setter;

/**
 * Shallow view of a validation rule.
 */
@Getter
@Setter
public class DataValidatorVm extends RootDto {

    private static final long serialVersionUID = 1L;

    private String name;
    private String rule;
    /**
     * A boxed Long, so this may be null, unlike the model's primitive long.
     */
    private Long orderBy;
    private String failMsg;
    private String ruleType;
    private String ruleText;
    private Integer enabled;
}
