package com.mirario.eams.systemmail.jms.server.config;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Queue;

import org.apache.activemq.artemis.api.jms.ActiveMQJMSClient;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The JMS connection and request queue that the system mail client and server configurations
 * look up by the names in eams.system-mail.jms.connection-bean and .request-queue-bean; the
 * broker is the Artemis that Spring Boot embeds (spring.artemis.mode=embedded).
 */
@Configuration
public class SystemMailJmsConnectionConfiguration {

    private static final String REQUEST_QUEUE_NAME = "eams.system-mail.request";

    /**
     * Started at once, so the request consumer receives as soon as it exists; closed with the
     * context.
     */
    @Bean(destroyMethod = "close")
    public Connection systemMailJmsConnection(ConnectionFactory connectionFactory) throws JMSException {
        Connection connection = connectionFactory.createConnection();
        // A connection that is not started delivers no messages to its consumers.
        connection.start();
        return connection;
    }

    @Bean
    public Queue systemMailJmsRequestQueue() {
        // The one place the queue name is defined. The client and server sides both look up this
        // bean, so they always agree on it.
        return ActiveMQJMSClient.createQueue(REQUEST_QUEUE_NAME);
    }
}
