/*
 * Contract for sources of random strings, one per nextString call.
 */
package com.mirario.eams.infras.captcha;

public interface RandomStringGenerator {
    String nextString();
}
