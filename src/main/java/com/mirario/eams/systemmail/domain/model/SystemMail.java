/*
 * Persistent root entity for one system mail. It holds the business type, a free-form module tag,
 * the sender address and display name, and the letter content. It also holds fields for a success
 * flag, the send time, an exception message and a stack trace.
 */
package com.mirario.eams.systemmail.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import org.joda.time.LocalDateTime;

public interface SystemMail extends PersistableEntity, RootEntity<SystemMail> {

    BizTypeAssoc getBizTypeAssoc();
    void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc);

    String getModule();
    void setModule(String module);

    /**
     * DefaultSystemMailFactory fills from and fromPersonal from SystemMailSenderConfig, and
     * DefaultMailFactory copies them onto the outgoing Mail.
     */
    String getFrom();
    void setFrom(String from);

    String getFromPersonal();
    void setFromPersonal(String fromPersonal);

    boolean isSuccess();
    void setSuccess(boolean success);

    LocalDateTime getSendDateTime();
    void setSendDateTime(LocalDateTime sendDateTime);

    /**
     * The letter supplies subject, text, reply-to and comma-separated to, cc and bcc strings,
     * which DefaultMailFactory splits into recipient lists.
     */
    Letter getLetter();
    void setLetter(Letter letter);

    String getExceptionMessage();
    void setExceptionMessage(String exceptionMessage);

    String getStackTrace();
    void setStackTrace(String stackTrace);
}
