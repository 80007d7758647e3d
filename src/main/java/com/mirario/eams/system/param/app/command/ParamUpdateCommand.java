package com.mirario.eams.system.param.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 系统参数修改: the new value of the parameter with this key.
 */
@Getter
@Setter
public class ParamUpdateCommand {

    @NotNull
    private String key;

    /**
     * It may be null; only the key is required.
     */
    private String value;

}
