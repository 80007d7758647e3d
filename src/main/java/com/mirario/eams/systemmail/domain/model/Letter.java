package com.mirario.eams.systemmail.domain.model;

import java.io.Serializable;

import lombok.Data;

/**
 * What a system mail says and to whom; to, cc and bcc each hold addresses joined by commas.
 * Serializable because it travels in the JMS send request.
 */
@Data
public class Letter implements Serializable {

    private static final long serialVersionUID = 5164387296416402563L;

    private String to;
    private String cc;
    private String bcc;
    private String replyTo;
    private String subject;
    private String text;

    public void addTo(String address) {
        this.to = join(this.to, address);
    }

    public void addCc(String address) {
        this.cc = join(this.cc, address);
    }

    public void addBcc(String address) {
        this.bcc = join(this.bcc, address);
    }

    /**
     * A null or empty list takes the address alone; otherwise a comma with no space is added.
     * addTo("a") then addTo("b") gives "a,b", and duplicates are kept.
     */
    private static String join(String addresses, String address) {
        return addresses == null || addresses.isEmpty() ? address : addresses + "," + address;
    }
}
