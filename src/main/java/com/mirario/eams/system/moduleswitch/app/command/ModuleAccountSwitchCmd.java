package com.mirario.eams.system.moduleswitch.app.command;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * A module switch opened for one account, in its own time window.
 */
@Getter
@Setter
public class ModuleAccountSwitchCmd {

    private AccountAssoc accountAssoc;

    /**
     * The text must match the pattern exactly, seconds included; the value is local and carries no
     * time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime startDateTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime endDateTime;

}
