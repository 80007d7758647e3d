/*
 * Filter holder for searching report parameters, extending QueryCommand with criteria on module,
 * key and value. Each criterion has an exact field and a Like field. The class only stores them
 * through getters and setters; how they are applied or combined is decided by whatever consumes
 * the command.
 */
package com.mirario.eams.corereportdata.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class TeachingCoreReportParamQueryCmd extends QueryCommand {

    // 模块
    protected String module;
    /**
     * Each Like field is set independently of its exact counterpart, so a caller may fill either,
     * both or neither.
     */
    protected String moduleLike;

    // 参数键
    protected String key;
    protected String keyLike;

    // 参数值
    protected String val;
    protected String valLike;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModuleLike() {
        return moduleLike;
    }

    public void setModuleLike(String moduleLike) {
        this.moduleLike = moduleLike;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyLike() {
        return keyLike;
    }

    public void setKeyLike(String keyLike) {
        this.keyLike = keyLike;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getValLike() {
        return valLike;
    }

    public void setValLike(String valLike) {
        this.valLike = valLike;
    }




}
