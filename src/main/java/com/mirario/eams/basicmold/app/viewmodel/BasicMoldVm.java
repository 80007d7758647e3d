/*
 * Basic mold view: the fields of RootI18nCodeDto plus the enabled flag.
 */
package com.mirario.eams.basicmold.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nCodeDto;

public class BasicMoldVm extends RootI18nCodeDto {

    protected boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
