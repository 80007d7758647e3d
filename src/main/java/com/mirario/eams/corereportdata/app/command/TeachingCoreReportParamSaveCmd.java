/*
 * Input for one report parameter: a module, a key within it, and report SQL as val. The jobs test
 * saves two keys under module ref_1 by changing the key and val of one reused instance between
 * saves.
 */
package com.mirario.eams.corereportdata.app.command;

public class TeachingCoreReportParamSaveCmd {

    //模块
    protected String module;

    //参数键
    protected String key;

    //参数值(报表SQL)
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
