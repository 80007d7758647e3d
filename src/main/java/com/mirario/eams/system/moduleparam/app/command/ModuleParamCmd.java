package com.mirario.eams.system.moduleparam.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 模块参数: one key/value of a module in a business type.
 */
@Getter
@Setter
public class ModuleParamCmd {

    @NotNull
    private BizTypeAssoc bizTypeAssoc;

    @NotNull
    private String module;

    @NotNull
    private String key;

    /**
     * It may be null; only the biz type, module and key are required.
     */
    private String value;

}
