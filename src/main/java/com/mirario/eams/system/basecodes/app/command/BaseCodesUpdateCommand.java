/*
 * Edit form: the create fields plus the id of the code.
 */
package com.mirario.eams.system.basecodes.app.command;

import lombok.Getter;
import lombok.Setter;

/**
 * 基础代码修改表单.
 */
@Getter
@Setter
public class BaseCodesUpdateCommand extends BaseCodesSaveCommand {

    private Long id;

}
