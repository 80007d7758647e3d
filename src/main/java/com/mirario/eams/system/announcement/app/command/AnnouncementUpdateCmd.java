package com.mirario.eams.system.announcement.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * Input for updating an announcement: the save fields plus the id of the row to update.
 */
@Getter
@Setter
public class AnnouncementUpdateCmd extends AnnouncementSaveCmd {

    /**
     * This must be non-null to pass validation, which the save command does not require.
     */
    @NotNull
    protected Long id;

}
