/*
 * Supplies random strings as the 36-character text of a random UUID, under the bean name
 * "UUIDStringGenerator".
 */
package com.mirario.eams.infras.captcha;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component("UUIDStringGenerator")
public class UUIDStringGenerator implements RandomStringGenerator {
    @Override
    public String nextString() {
        return UUID.randomUUID().toString();
    }
}
