/*
 * View of one report parameter: its module, key and val, plus the fields of RootDto. It holds text
 * only; nothing here checks that val is runnable SQL.
 */
package com.mirario.eams.corereportdata.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class TeachingCoreReportParamVm extends RootDto {

    protected String module;

    protected String key;

    protected String val;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
