/*
 * Serializable bag of optional criteria for searching stored system mails, set through plain
 * getters and setters. It covers business type, module, sender, outcome, a send-time range, and
 * the letter's recipients and subject. Every field is an object type, so any criterion can be left
 * null.
 */
package com.mirario.eams.systemmail.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import org.joda.time.LocalDateTime;

public class SystemMailQueryCmd extends QueryCommand {

    private static final long serialVersionUID = -3609526557911354719L;

    /**
     * Matches the association stored on SystemMail through getBizTypeAssoc.
     */
    protected BizTypeAssoc bizTypeAssoc;
    protected String moduleLike;
    protected String fromLike;
    protected String fromPersonalLike;
    /**
     * Boxed Boolean rather than the primitive used on SystemMail, so it can hold true, false or
     * null.
     */
    protected Boolean success;
    /**
     * Together with sendDateTimeLte, this gives a lower and an upper bound on the send time, and
     * either bound may be null on its own.
     */
    protected LocalDateTime sendDateTimeGte;
    protected LocalDateTime sendDateTimeLte;
    /**
     * These five criteria refer to fields of Letter, not of SystemMail itself. On Letter, to, cc
     * and bcc are single comma-joined strings rather than lists.
     */
    protected String replyToLike;
    protected String toLike;
    protected String ccLike;
    protected String bccLike;
    protected String subjectLike;

    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }

    public String getModuleLike() {
        return moduleLike;
    }

    public void setModuleLike(String moduleLike) {
        this.moduleLike = moduleLike;
    }

    public String getFromLike() {
        return fromLike;
    }

    public void setFromLike(String fromLike) {
        this.fromLike = fromLike;
    }

    public String getFromPersonalLike() {
        return fromPersonalLike;
    }

    public void setFromPersonalLike(String fromPersonalLike) {
        this.fromPersonalLike = fromPersonalLike;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public LocalDateTime getSendDateTimeGte() {
        return sendDateTimeGte;
    }

    public void setSendDateTimeGte(LocalDateTime sendDateTimeGte) {
        this.sendDateTimeGte = sendDateTimeGte;
    }

    public LocalDateTime getSendDateTimeLte() {
        return sendDateTimeLte;
    }

    public void setSendDateTimeLte(LocalDateTime sendDateTimeLte) {
        this.sendDateTimeLte = sendDateTimeLte;
    }

    public String getReplyToLike() {
        return replyToLike;
    }

    public void setReplyToLike(String replyToLike) {
        this.replyToLike = replyToLike;
    }

    public String getToLike() {
        return toLike;
    }

    public void setToLike(String toLike) {
        this.toLike = toLike;
    }

    public String getCcLike() {
        return ccLike;
    }

    public void setCcLike(String ccLike) {
        this.ccLike = ccLike;
    }

    public String getBccLike() {
        return bccLike;
    }

    public void setBccLike(String bccLike) {
        this.bccLike = bccLike;
    }

    public String getSubjectLike() {
        return subjectLike;
    }

    public void setSubjectLike(String subjectLike) {
        this.subjectLike = subjectLike;
    }
}
