/*
 * View model of one recorded system mail: who sent it, under which business type and module, when,
 * whether it succeeded, the exception message and stack trace of a failure, and the letter itself.
 */
package com.mirario.eams.systemmail.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;

import org.joda.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 *  系统 mail 视图模型：邮件本身的字段
 */
@Getter
@Setter
public class SystemMailVm extends RootDto {

    private static final long serialVersionUID = 3870531946651530524L;

    protected BizTypeAssoc bizTypeAssoc;
    protected String module;
    protected String from;
    protected String fromPersonal;
    protected boolean success;
    protected LocalDateTime sendDateTime;
    protected Letter letter;
    protected String exceptionMessage;
    protected String stackTrace;
}
