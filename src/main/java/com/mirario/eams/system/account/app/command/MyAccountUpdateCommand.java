/*
 * Form data that an account owner binds for their own update; only id is @NotNull, so a null
 * password or email passes validation and its meaning is left to the code that applies the
 * command.
 */
package com.mirario.eams.system.account.app.command;

import javax.validation.constraints.NotNull;

/**
 * The current user's own changes: a new password and the person's email.
 */
public class MyAccountUpdateCommand {

    @NotNull
    private Long id;

    private String plainPassword;

    private String email;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlainPassword() {
        return plainPassword;
    }

    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
