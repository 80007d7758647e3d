/*
 * Holds one message: the account it goes to, a title, the content and when it was created.
 */
package com.mirario.eams.messagenotification.domain.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * 站内消息: one message to one account, shown on its home page.
 */
@Getter
@Setter
public class MessageNotification extends RootModel implements RootEntity<MessageNotification> {

    private static final long serialVersionUID = -2178925016370315184L;

    private AccountAssoc accountAssoc;
    private String title;
    private String content;
    /**
     * Jackson writes createDateTime in this pattern, so clients that parse the JSON depend on it.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createDateTime;

}
