package com.mirario.eams.system.moduleemailaddress.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 模块邮件地址: the address of one data item (a department, or a custom entry when type is
 * CUSTOM); id is set only for a custom entry that already exists.
 */
@Getter
@Setter
public class ModuleEmailAddressSaveOrUpdateCmd {

    private Long id;

    @NotNull
    private BizTypeAssoc bizTypeAssoc;

    @NotNull
    private String module;

    @NotNull
    private String type;

    /**
     * Not validated; together with type it names the item, e.g. a department id.
     */
    private String data;

    private String email;

}
