/*
 * Repository contract for MessageNotification, keyed by MessageNotificationAssoc, that declares
 * nothing beyond the generic root-entity operations.
 */
package com.mirario.eams.messagenotification.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.messagenotification.domain.model.MessageNotification;
import com.mirario.eams.messagenotification.domain.model.MessageNotificationAssoc;

public interface MessageNotificationRepository extends RootEntityRepository<MessageNotification, MessageNotificationAssoc> {

}
