package com.mirario.eams.system.moduleswitch.domain.model;

import com.mirario.eams.infras.domain.Entity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A module switch opened for one account alone, in its own time window.
 */
@Getter
@Setter
@EqualsAndHashCode(exclude = "moduleSwitchAssoc")
public class ModuleAccountSwitch implements Entity<ModuleSwitch> {

    private static final long serialVersionUID = -3034786418592370451L;

    /**
     * Left out of equals and hashCode, so entries compare by account and window alone.
     */
    private ModuleSwitchAssoc moduleSwitchAssoc;
    private AccountAssoc accountAssoc;
    private LocalDateTime startDateTime;
    private LocalDateTime endDateTime;

    /**
     * True for this switch's account while the current time lies between start and end.
     */
    public boolean isOpenFor(AccountAssoc accountAssoc) {
        // A switch with no account opens for nobody, and a null argument never equals a set
        // account.
        if (this.accountAssoc == null || !this.accountAssoc.equals(accountAssoc)) {
            return false;
        }
        LocalDateTime now = LocalDateTime.now();
        // Both bounds are exclusive, so at exactly start or end it is closed; both must be set
        // once the account matches.
        return startDateTime.isBefore(now) && endDateTime.isAfter(now);
    }
}
