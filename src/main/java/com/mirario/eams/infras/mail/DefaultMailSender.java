/*
 * Builds one MimeMessage per Mail, sends all built messages in a single JavaMailSender call, and
 * maps each failure back to its Mail. A mail that cannot be built is recorded and skipped so the
 * rest still go out; the exception comes only after the send attempt, holding failures from both
 * stages.
 */
package com.mirario.eams.infras.mail;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.StringUtils;
import org.springframework.mail.MailException;
import org.springframework.mail.MailSendException;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * Sends mails as plain-text MIME messages in one batch through a JavaMailSender and reports the
 * failures by the Mail instances handed in.
 */
public class DefaultMailSender implements MailSender {

    private final JavaMailSender javaMailSender;

    public DefaultMailSender(JavaMailSender javaMailSender) {
        this.javaMailSender = javaMailSender;
    }

    @Override
    public void send(Collection<Mail> mails) throws MailSenderException {
        Map<Mail, Exception> failedMessages = new IdentityHashMap<>();
        // Lets a MimeMessage named in the send exception's failure map be traced back, by
        // identity, to the Mail it was built from.
        Map<MimeMessage, Mail> mailByMessage = new IdentityHashMap<>();
        List<MimeMessage> messages = new ArrayList<>();

        for (Mail mail : mails) {
            try {
                MimeMessage message = createMimeMessage(mail);
                mailByMessage.put(message, mail);
                messages.add(message);
            } catch (MessagingException | RuntimeException e) {
                failedMessages.put(mail, e);
            }
        }

        // An empty collection, or one where every mail failed to build, makes no send call.
        if (!messages.isEmpty()) {
            try {
                javaMailSender.send(messages.toArray(new MimeMessage[0]));
            } catch (MailSendException e) {
                // without per-message failures (e.g. no connection) every message failed
                if (e.getFailedMessages().isEmpty()) {
                    messages.forEach(m -> failedMessages.put(mailByMessage.get(m), e));
                }
                // Runs after the blanket fill, so a listed message records its own exception; when
                // the map is not empty, messages it does not list are taken as sent.
                e.getFailedMessages().forEach((m, ex) -> failedMessages.put(mailByMessage.get(m), ex));
            } catch (MailException e) {
                // Any other MailException, such as an authentication failure, is not tied to one
                // message, so every message of this call is marked failed.
                messages.forEach(m -> failedMessages.put(mailByMessage.get(m), e));
            }
        }

        if (!failedMessages.isEmpty()) {
            throw new MailSenderException(failedMessages);
        }
    }

    /**
     * Builds a single-part message with no attachments; setText(String) sends the body as plain
     * text.
     */
    private MimeMessage createMimeMessage(Mail mail) throws MessagingException {
        MimeMessage message = javaMailSender.createMimeMessage();
        MimeMessageHelper helper = new MimeMessageHelper(message);
        try {
            helper.setFrom(mail.getFrom(), mail.getFromPersonal());
        } catch (UnsupportedEncodingException e) {
            // Rewrapped so the caller's catch records an unencodable personal name like any other
            // build failure.
            throw new MessagingException(e.getMessage(), e);
        }
        if (StringUtils.isNotBlank(mail.getReplyTo())) {
            helper.setReplyTo(mail.getReplyTo());
        }
        helper.setTo(mail.getTo().toArray(new String[0]));
        helper.setCc(mail.getCc().toArray(new String[0]));
        helper.setBcc(mail.getBcc().toArray(new String[0]));
        helper.setSubject(StringUtils.defaultString(mail.getSubject()));
        helper.setText(StringUtils.defaultString(mail.getText()));
        return message;
    }
}
