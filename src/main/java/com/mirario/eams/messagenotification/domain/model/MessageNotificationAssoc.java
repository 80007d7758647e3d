/*
 * Refers to one MessageNotification by its id alone, which is the form the repository uses to look
 * up a message.
 */
package com.mirario.eams.messagenotification.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/**
 * Reference to one message notification by id.
 */
public class MessageNotificationAssoc extends AssociationBase implements Association<MessageNotification> {

    private static final long serialVersionUID = 6150243271829562467L;

    public MessageNotificationAssoc(Long id) {
        super(id);
    }

}
