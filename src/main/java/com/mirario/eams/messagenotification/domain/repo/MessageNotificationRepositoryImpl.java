/*
 * Repository bean for messages. The generic operations come from AbstractRootEntityRepository, and
 * this class only supplies the MyBatis mapper they run against.
 */
package com.mirario.eams.messagenotification.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.messagenotification.domain.model.MessageNotification;
import com.mirario.eams.messagenotification.domain.model.MessageNotificationAssoc;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class MessageNotificationRepositoryImpl extends AbstractRootEntityRepository<MessageNotification, MessageNotificationAssoc>
        implements MessageNotificationRepository {

    @Autowired
    protected MessageNotificationMapper messageNotificationMapper;

    /**
     * The base class gets its mapper through this hook, so every inherited operation runs on the
     * injected MessageNotificationMapper.
     */
    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return messageNotificationMapper;
    }

}
