/*
 * Carries a person's id, inherited from RootModel, and a cascade-validated new portrait for
 * PersonCommandExecutorImpl's portrait-only update.
 */
package com.mirario.eams.system.person.app.command;

import com.mirario.eams.infras.domain.RootModel;

import javax.validation.Valid;

public class PortraitUpdateCommand extends RootModel {

    private static final long serialVersionUID = -6708938371687390240L;

    @Valid
    private PersonPortraitCommand portrait;

    public PersonPortraitCommand getPortrait() {
        return portrait;
    }

    public void setPortrait(PersonPortraitCommand portrait) {
        this.portrait = portrait;
    }
}
