/*
 * Builds send requests from a random BizTypeAssoc id, a 10-character alphabetic string and a
 * randomly filled Letter, as throwaway input for the buffer and dispatcher tests.
 */
package com.mirario.eams.systemmail.jms.server.jms;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;

import java.util.stream.IntStream;

public class SystemMailSendRequestTestFactory {

    public static SystemMailSendRequest newRandom() {
        return new SystemMailSendRequest(
                new BizTypeAssoc(RandomGenerator.nextLong()),
                RandomGenerator.randomStringAlphabetic(10),
                randomLetter()
        );
    }

    public static Letter randomLetter() {
        Letter letter = new Letter();
        // To, cc and bcc each get two random 10-character alphanumeric entries, and reply-to,
        // subject and text one each, so all six parts set here hold random data.
        IntStream.range(0, 2).forEach(i -> letter.addTo(RandomGenerator.randomStringAlphanumeric(10)));
        IntStream.range(0, 2).forEach(i -> letter.addCc(RandomGenerator.randomStringAlphanumeric(10)));
        IntStream.range(0, 2).forEach(i -> letter.addBcc(RandomGenerator.randomStringAlphanumeric(10)));
        letter.setReplyTo(RandomGenerator.randomStringAlphanumeric(10));
        letter.setSubject(RandomGenerator.randomStringAlphanumeric(10));
        letter.setText(RandomGenerator.randomStringAlphanumeric(10));
        return letter;
    }


}
