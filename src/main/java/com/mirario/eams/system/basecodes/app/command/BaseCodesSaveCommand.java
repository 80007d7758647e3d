/*
 * Form fields for creating a base code, together with the business types it belongs to.
 */
package com.mirario.eams.system.basecodes.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * 基础代码新增表单.
 */
@Getter
@Setter
public class BaseCodesSaveCommand {

    private String code;

    private String nameZh;

    private String nameEn;

    private boolean enabled;

    /**
     * Starts empty, so a form that posts no business types gives an empty set.
     */
    private Set<BizTypeAssoc> bizTypes = new HashSet<>();

}
