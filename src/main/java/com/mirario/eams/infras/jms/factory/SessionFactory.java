/*
 * Opens a JMS session on the connection, taking the transacted flag and acknowledge mode from a
 * SessionOption.
 */
package com.mirario.eams.infras.jms.factory;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;

public class SessionFactory {

    private SessionFactory() {
    }

    public static Session createSession(Connection connection, SessionOption option) throws JMSException {
        return connection.createSession(option.isTransacted(), option.getAcknowledgeMode());
    }
}
