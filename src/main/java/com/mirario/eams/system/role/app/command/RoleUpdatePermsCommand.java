package com.mirario.eams.system.role.app.command;

import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

/**
 * The permission codes granted to a role; the set replaces the role's codes as a whole.
 */
public class RoleUpdatePermsCommand {

    @NotNull
    private Long id;

    /**
     * Starts as an empty set rather than null, so a request that omits permCodes gives an empty
     * set.
     */
    private Set<String> permCodes = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Set<String> getPermCodes() {
        return permCodes;
    }

    public void setPermCodes(Set<String> permCodes) {
        this.permCodes = permCodes;
    }
}
