/*
 * Query command that adds the account whose messages are wanted to the paging it inherits from
 * QueryCommand.
 */
package com.mirario.eams.messagenotification.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import lombok.Getter;
import lombok.Setter;

/**
 * The messages of one account.
 */
@Getter
@Setter
public class MessageNotificationQueryCmd extends QueryCommand {

    private static final long serialVersionUID = 3318034575218632791L;

    protected AccountAssoc accountAssoc;

}
