package com.mirario.eams.system.notice.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * Input for updating a notice: the save fields plus the id of the row to update.
 */
@Getter
@Setter
public class NoticeUpdateCmd extends NoticeSaveCmd {

    @NotNull
    protected Long id;

}
