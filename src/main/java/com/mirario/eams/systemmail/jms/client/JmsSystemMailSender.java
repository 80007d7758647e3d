/*
 * Implements the mail-sending service by wrapping each letter, or each stored mail association for
 * a resend, in a request message and handing it to the JMS sender set through the qualified
 * setter. Any checked JMSException is rethrown as the unchecked JmsSystemMailSenderException.
 * Being @Primary, this bean wins when another SystemMailSender is also present for injection by
 * type.
 */
package com.mirario.eams.systemmail.jms.client;

import com.mirario.eams.infras.jms.JmsMessageSender;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;
import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;
import com.mirario.eams.systemmail.service.SystemMailSender;

import java.util.Collection;

import javax.jms.JMSException;

import org.apache.commons.lang.ArrayUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

@Primary
@Component
public class JmsSystemMailSender implements SystemMailSender {

    private JmsMessageSender jmsMessageSender;

    @Override
    public void send(BizTypeAssoc bizTypeAssoc, String module, Letter... letters) {

        // ArrayUtils.isEmpty is true for both a null and a zero-length array, so neither sends
        // anything.
        if (ArrayUtils.isEmpty(letters)) {
            return;
        }

        // One message per letter; if one send fails, the loop stops and earlier letters stay sent.
        try {
            for (Letter letter : letters) {
                jmsMessageSender.sendMessage(new SystemMailSendRequest(bizTypeAssoc, module, letter));
            }
        } catch (JMSException e) {
            throw new JmsSystemMailSenderException(e);
        }

    }

    @Override
    public void resend(SystemMailAssoc systemMailAssoc) {
        try {
            jmsMessageSender.sendMessage(new SystemMailResendRequest(systemMailAssoc));
        } catch (JMSException e) {
            throw new JmsSystemMailSenderException(e);
        }
    }

    @Override
    public void resend(Collection<SystemMailAssoc> systemMailAssocs) {

        // Resends one association at a time, so a failure partway leaves earlier resends already
        // queued.
        systemMailAssocs.forEach(systemMailAssoc -> this.resend(systemMailAssoc));

    }


    /**
     * The qualifier picks the sender built by systemMailJmsRequestMessageSender in the client
     * configuration.
     */
    @Autowired
    @Qualifier("systemMailJmsRequestMessageSender")
    public void setJmsMessageSender(JmsMessageSender jmsMessageSender) {
        this.jmsMessageSender = jmsMessageSender;
    }
}
