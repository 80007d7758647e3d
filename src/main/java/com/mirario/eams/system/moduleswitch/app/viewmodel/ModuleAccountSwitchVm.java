package com.mirario.eams.system.moduleswitch.app.viewmodel;

import com.mirario.eams.system.account.app.viewmodel.AccountJsonVm;

import lombok.Getter;
import lombok.Setter;

/**
 * One account's window of a module switch; the times are already formatted as text.
 */
@Getter
@Setter
public class ModuleAccountSwitchVm {

    private AccountJsonVm account;

    /**
     * Plain strings; the format is fixed wherever this view is filled.
     */
    private String startDateTime;

    private String endDateTime;

}
