/*
 * Shallow view model that holds the settingOver flag on top of what the RootDto base carries.
 */
package com.mirario.eams.indexsrulesystem.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class IndexsRulesSystemVm extends RootDto {

    protected Boolean settingOver;
    public Boolean getSettingOver(){ return settingOver; }
    public void setSettingOver(Boolean settingOver){
        this.settingOver = settingOver;
    }
}
