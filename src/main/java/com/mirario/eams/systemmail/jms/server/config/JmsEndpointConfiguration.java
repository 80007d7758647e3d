/*
 * Wires the JMS receiving side of the mail server. One non-transacted, auto-acknowledging session
 * is opened on a Connection bean looked up by name. A consumer is attached to that session on a
 * Queue bean, also looked up by name, with a SystemMailRequestEndpoint as its listener. The
 * endpoint is given the SystemMailRequestDispatcher that the send and resend processor
 * configurations register their processors on. The session and consumer are each also wrapped in a
 * lifecycle container bean, and both bean names come from the eams.system-mail.jms properties.
 */
package com.mirario.eams.systemmail.jms.server.config;

import com.mirario.eams.autoconfigure.jms.lifecycle.MessageConsumerLifeCycleContainer;
import com.mirario.eams.autoconfigure.jms.lifecycle.SessionLifeCycleContainer;
import com.mirario.eams.infras.jms.factory.MessageConsumerFactory;
import com.mirario.eams.infras.jms.factory.MessageConsumerOption;
import com.mirario.eams.infras.jms.factory.SessionFactory;
import com.mirario.eams.infras.jms.factory.SessionOption;
import com.mirario.eams.systemmail.jms.server.jms.SystemMailRequestEndpoint;
import com.mirario.eams.systemmail.jms.server.processor.SystemMailRequestDispatcher;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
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

@EnableConfigurationProperties(
        value = {
                JmsEndpointConfiguration.JmsProperties.class
        }
)
@Configuration
public class JmsEndpointConfiguration implements ApplicationContextAware {

    @Autowired
    private JmsProperties jmsProperties;
    @Autowired
    private SystemMailRequestDispatcher systemMailRequestDispatcher;
    // Set by setApplicationContext; createSession and the consumer bean dereference it, so it must
    // be assigned before they run.
    private ApplicationContext applicationContext;

    @Bean
    public Session systemMailJmsRequestSession() throws JMSException {
        return createSession();
    }

    @Bean
    public SessionLifeCycleContainer systemMailRequestSessionLifeCycleContainer() throws JMSException {
        // Calling the @Bean method rather than createSession lets Spring's configuration proxy
        // return the existing session singleton instead of opening a second session.
        return new SessionLifeCycleContainer(systemMailJmsRequestSession());
    }

    @Bean
    public SystemMailRequestEndpoint systemMailRequestEndpoint() throws JMSException {
        SystemMailRequestEndpoint messageListener = new SystemMailRequestEndpoint();
        messageListener.setSystemMailRequestDispatcher(this.systemMailRequestDispatcher);
        return messageListener;
    }

    @Bean
    public MessageConsumer systemMailRequestMessageConsumer() throws JMSException {
        // The consumer is created on the same session bean the container above holds; getBean
        // throws if the queue name is unset or names a bean that is not a Queue.
        return MessageConsumerFactory.createMessageConsumer(
                systemMailJmsRequestSession(),
                this.applicationContext.getBean(jmsProperties.getRequestQueueBean(), Queue.class),
                new MessageConsumerOption(),
                systemMailRequestEndpoint()
        );
    }

    @Bean
    public MessageConsumerLifeCycleContainer systemMailRequestMessageConsumerLifeCycleContainer() throws JMSException {
        return new MessageConsumerLifeCycleContainer(systemMailRequestMessageConsumer(), "systemMailRequestMessageConsumer");
    }

    private Session createSession() throws JMSException {

        // getBean throws if the configured name is missing or the bean is not a Connection.
        Connection connection = this.applicationContext.getBean(this.jmsProperties.getConnectionBean(), Connection.class);
        SessionOption sessionOption = new SessionOption();
        sessionOption.setTransacted(false);
        // With AUTO_ACKNOWLEDGE on a non-transacted session, JMS acknowledges each message once
        // the listener's onMessage returns normally.
        sessionOption.setAcknowledgeMode(Session.AUTO_ACKNOWLEDGE);

        return SessionFactory.createSession(
                connection,
                sessionOption
        );
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    // If these properties are unset, both names stay null and the getBean lookups fail at startup.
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
