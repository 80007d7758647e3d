package com.mirario.eams.system.norvavik.app.command;

import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

/**
 * The permission codes of a dongle user; the set replaces the user's codes as a whole.
 */
public class NorvaVikUserUpdatePermsCmd {

    @NotNull
    protected Long id;

    /**
     * It starts empty; sending an empty set leaves the user with no codes.
     */
    protected Set<String> permCodes = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Set<String> getPermCodes() {
        return permCodes;
    }

    /**
     * The given set is stored as it is, null included.
     */
    public void setPermCodes(Set<String> permCodes) {
        this.permCodes = permCodes;
    }
}
