/*
 * Shallow user view model: RootDto's fields plus the dog id; the search and info models extend it.
 */
package com.mirario.eams.system.norvavik.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class NorvaVikUserVm extends RootDto {
    private String dogId;

    public String getDogId() {
        return dogId;
    }

    public void setDogId(String dogId) {
        this.dogId = dogId;
    }
}
