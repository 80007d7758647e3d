/*
 * Form fields for a new business type; Bean Validation rejects a missing Chinese name.
 */
package com.mirario.eams.system.biztype.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 业务类型新增表单.
 */
@Getter
@Setter
public class BizTypeSaveCommand {

    @NotNull
    private String nameZh;

    private String nameEn;

}
