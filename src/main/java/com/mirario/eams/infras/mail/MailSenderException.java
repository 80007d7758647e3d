package com.mirario.eams.infras.mail;

import java.util.Map;

/**
 * Carries the failure of each mail that could not be sent, keyed by the Mail instance handed in.
 */
public class MailSenderException extends RuntimeException {

    private static final long serialVersionUID = -3121512823960398465L;

    /**
     * Transient because Mail is not Serializable; after deserialization this map is null.
     */
    private final transient Map<Mail, Exception> failedMessages;

    public MailSenderException(Map<Mail, Exception> failedMessages) {
        // e.g. "Failed to send 2 mail(s)".
        super("Failed to send " + failedMessages.size() + " mail(s)");
        this.failedMessages = failedMessages;
    }

    public Map<Mail, Exception> getFailedMessages() {
        return failedMessages;
    }
}
