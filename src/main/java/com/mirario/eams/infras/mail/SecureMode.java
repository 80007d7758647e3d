package com.mirario.eams.infras.mail;

/**
 * How the connection to the mail server is secured: not at all, SSL/TLS from the start, or
 * upgraded with STARTTLS.
 */
public enum SecureMode {
    /**
     * SSL sets ssl.enable; STARTTLS sets both starttls.enable and starttls.required; NONE sets
     * neither.
     */
    NONE, SSL, STARTTLS
}
