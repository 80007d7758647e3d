/*
 * Carries filter criteria for querying module email addresses: a BizTypeAssoc and, for each of
 * module, type, data and email, an exact value plus a separate Like value. The accessors are
 * plain, with no checks or defaults, so every criterion stays null until it is set.
 */
package com.mirario.eams.system.moduleemailaddress.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

public class ModuleEmailAddressQueryCmd extends QueryCommand {

    /**
     * Fixed serial id; changing it breaks the deserializing of commands serialized with the old
     * value.
     */
    private static final long serialVersionUID = 2369062206563337461L;

    protected BizTypeAssoc bizTypeAssoc;
    protected String module;
    /**
     * Each Like field sits beside its exact counterpart, such as module and moduleLike, and
     * nothing here stops both from being set at once.
     */
    protected String moduleLike;
    protected String type;
    protected String typeLike;
    protected String data;
    protected String dataLike;
    protected String email;
    protected String emailLike;

    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeLike() {
        return typeLike;
    }

    public void setTypeLike(String typeLike) {
        this.typeLike = typeLike;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataLike() {
        return dataLike;
    }

    public void setDataLike(String dataLike) {
        this.dataLike = dataLike;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailLike() {
        return emailLike;
    }

    public void setEmailLike(String emailLike) {
        this.emailLike = emailLike;
    }
}
