/*
 * MyBatis mapper for MessageNotification rows that adds nothing to the inherited root-entity
 * mapper.
 */
package com.mirario.eams.messagenotification.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.messagenotification.domain.model.MessageNotification;

@MybatisMapper
public interface MessageNotificationMapper extends RootEntityMapper<MessageNotification> {

}
