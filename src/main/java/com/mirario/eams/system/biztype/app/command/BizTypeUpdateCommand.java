/*
 * Edit form: the save fields and their checks, plus a required id.
 */
package com.mirario.eams.system.biztype.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 业务类型修改表单.
 */
@Getter
@Setter
public class BizTypeUpdateCommand extends BizTypeSaveCommand {

    @NotNull
    private Long id;

}
