/*
 * Builds the JMS sender for system-mail requests. It looks up a connection and a request queue by
 * the bean names bound from eams.system-mail.jms properties. It then opens a non-transacted,
 * auto-acknowledge session and a producer on that queue, and wraps both in a disruptor-backed
 * sender. The sender's disruptor is also registered as a separate lifecycle-container singleton.
 * The application context comes from setApplicationContext, which Spring calls before the bean
 * method runs.
 */
package com.mirario.eams.systemmail.jms.client.config;

import com.lmax.disruptor.dsl.Disruptor;
import com.mirario.eams.autoconfigure.spring.context.BeanRegisterUtils;
import com.mirario.eams.infras.disruptor.lifecycle.DisruptorLifeCycleContainer;
import com.mirario.eams.infras.jms.ArtemisMessageDtoDupMessageDetectStrategy;
import com.mirario.eams.infras.jms.JmsMessageSender;
import com.mirario.eams.infras.jms.disruptorsender.DisruptorJmsMessageSender;
import com.mirario.eams.infras.jms.disruptorsender.DisruptorJmsMessageSenderFactory;
import com.mirario.eams.infras.jms.factory.MessageProducerFactory;
import com.mirario.eams.infras.jms.factory.MessageProducerOption;
import com.mirario.eams.infras.jms.factory.SessionFactory;
import com.mirario.eams.infras.jms.factory.SessionOption;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(SystemMailJmsClientConfiguration.JmsProperties.class)
public class SystemMailJmsClientConfiguration implements ApplicationContextAware {

    /**
     * The LMAX Disruptor requires a ring buffer size that is a power of two; 65536 is 2^16.
     */
    private static final int JMS_SENDER_RING_BUFFER_SIZE = 65536;

    @Autowired
    private JmsProperties jmsProperties;

    private ApplicationContext applicationContext;

    @Bean
    public JmsMessageSender systemMailJmsRequestMessageSender() throws JMSException {

        // Both lookups use bean names from properties; a missing name or a bean of the wrong type
        // makes getBean throw and stops context startup.
        Connection connection = applicationContext.getBean(jmsProperties.getConnectionBean(), Connection.class);

        Queue destination = applicationContext.getBean(jmsProperties.getRequestQueueBean(), Queue.class);

        // Without a transaction, each message goes out when sent, and the session acknowledges
        // automatically.
        SessionOption sessionOption = new SessionOption();
        sessionOption.setTransacted(false);
        sessionOption.setAcknowledgeMode(Session.AUTO_ACKNOWLEDGE);
        Session session = SessionFactory.createSession(connection, sessionOption);
        MessageProducerOption producerOption = new MessageProducerOption();
        // Time to live is in milliseconds, so 60000 means the broker may expire a message left
        // unconsumed for 60 seconds.
        producerOption.setTimeToLive(60000L);
        MessageProducer messageProducer = MessageProducerFactory.createMessageProducer(session, destination, producerOption);
        DisruptorJmsMessageSender jmsMessageSender = DisruptorJmsMessageSenderFactory.create(session, messageProducer, ArtemisMessageDtoDupMessageDetectStrategy.INSTANCE, JMS_SENDER_RING_BUFFER_SIZE);
        Disruptor disruptor = jmsMessageSender.getDisruptor();

        // The container is registered under a fixed name, so this factory method is expected to
        // run once per context.
        BeanRegisterUtils.registerSingleton(applicationContext, "systemMailJmsRequestMessageSenderLifeCycleContainer",
                new DisruptorLifeCycleContainer("systemMailJmsRequestMessageSender", disruptor, Integer.MAX_VALUE));

        return jmsMessageSender;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * Binds eams.system-mail.jms.connection-bean and request-queue-bean; both hold bean names, not
     * connection settings.
     */
    @ConfigurationProperties(prefix = "eams.system-mail.jms")
    public static class JmsProperties {

        private String connectionBean;
        private String requestQueueBean;

        public String getConnectionBean() {
            return connectionBean;
        }

        public void setConnectionBean(String connectionBean) {
            this.connectionBean = connectionBean;
        }

        public String getRequestQueueBean() {
            return requestQueueBean;
        }

        public void setRequestQueueBean(String requestQueueBean) {
            this.requestQueueBean = requestQueueBean;
        }
    }

}
