/*
 * Turns SystemMail records into outgoing Mail objects, one at a time or in batches. create copies
 * the sender fields and the letter's subject, text and reply-to. It then splits the letter's
 * comma-separated to, cc and bcc strings into the Mail's recipient lists. createBatch keys each
 * new Mail by identity to the SystemMail it came from, so each Mail can be traced back to its
 * record.
 */
package com.mirario.eams.systemmail.service.factory;

import com.mirario.eams.infras.mail.Mail;
import com.mirario.eams.systemmail.domain.model.SystemMail;

import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class DefaultMailFactory implements MailFactory {

    /**
     * Each key in createBatch is a freshly constructed Mail compared by reference, so distinct
     * entries never reach this merger.
     */
    private static final BinaryOperator<SystemMail> MAP_MERGER
            = (u, v) -> { throw new IllegalStateException(String.format("Duplicate key %s", u)); };

    @Override
    public Mail create(final SystemMail systemMail) {
        Mail mail = new Mail();
        mail.setFromPersonal(systemMail.getFromPersonal());
        mail.setFrom(systemMail.getFrom());
        mail.setSubject(systemMail.getLetter().getSubject());
        mail.setText(systemMail.getLetter().getText());
        mail.setReplyTo(systemMail.getLetter().getReplyTo());

        if (StringUtils.isNotBlank(systemMail.getLetter().getTo())) {
            // The isNotBlank guard skips null, empty and whitespace-only strings.
            // StringUtils.split drops empty tokens, so a,,b yields [a, b], but spaces next to
            // commas stay inside the addresses.
            mail.getTo().addAll(Arrays.asList(StringUtils.split(systemMail.getLetter().getTo(), ',')));
        }

        if (StringUtils.isNotBlank(systemMail.getLetter().getCc())) {
            mail.getCc().addAll(Arrays.asList(StringUtils.split(systemMail.getLetter().getCc(), ',')));
        }

        if (StringUtils.isNotBlank(systemMail.getLetter().getBcc())) {
            mail.getBcc().addAll(Arrays.asList(StringUtils.split(systemMail.getLetter().getBcc(), ',')));
        }

        return mail;
    }

    @Override
    public IdentityHashMap<Mail, SystemMail> createBatch(Collection<SystemMail> systemMails) {
        // An IdentityHashMap compares keys by reference, so two SystemMails that yield
        // equal-looking Mails still get separate entries.
        return systemMails.stream().collect(
                Collectors.toMap(this::create, Function.identity(), MAP_MERGER, IdentityHashMap::new)
        );
    }
}
