package com.mirario.eams.infras.mail;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One plain-text mail to send; identity (not equals) tells mails apart, so it can key an
 * IdentityHashMap. The recipient lists are filled in place.
 */
@Getter
@Setter
public class Mail {

    /**
     * Must be set; a missing address fails this mail before it is sent.
     */
    private String from;
    private String fromPersonal;
    private String replyTo;
    private String subject;
    private String text;
    /**
     * Final and never null, so callers add to them; an empty list adds no recipient.
     */
    private final List<String> to = new ArrayList<>();
    private final List<String> cc = new ArrayList<>();
    private final List<String> bcc = new ArrayList<>();
}
