/*
 * Builds SystemMail entities filled with random values for tests, either left unsaved or inserted
 * through the model's saveOrUpdate. newRandom takes a blank model from the repository and passes
 * it to randomSetProperty, and newRandomAndInsert adds the save. randomSetProperty also works on a
 * plain SystemMailModel, which is how unit tests use it without a Spring context.
 */
package com.mirario.eams.systemmail.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMail;

import java.util.stream.IntStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemMailTestFactory implements DomainTestFactory<SystemMail> {

    @Autowired
    private SystemMailRepository systemMailRepository;
    @Autowired
    private BizTypeTestFactory bizTypeTestFactory;

    @Override
    public SystemMail newRandom() {

        // Asking the repository for the model, instead of constructing one, is what lets
        // newRandomAndInsert and the tests call saveOrUpdate on it directly.
        SystemMail model = systemMailRepository.newModel();

        randomSetProperty(model);

        return model;
    }

    @Override
    public SystemMail newRandomAndInsert() {

        SystemMail model = newRandom();

        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(SystemMail systemMail) {

        // the factory is also used outside Spring, where no BizTypeTestFactory is injected
        if (bizTypeTestFactory != null) {
            // Inserts a real biz type first so the association holds the id of an existing row
            // rather than an arbitrary number.
            systemMail.setBizTypeAssoc(new BizTypeAssoc((bizTypeTestFactory.newRandomAndInsert().getId())));
        }
        systemMail.setModule(RandomGenerator.randomStringAlphanumeric(10));

        systemMail.setFromPersonal(RandomGenerator.randomStringAlphanumeric(10));
        systemMail.setFrom(RandomGenerator.randomStringAlphanumeric(10));
        systemMail.setSendDateTime(RandomGenerator.randomLocalDateTime());
        systemMail.setExceptionMessage(RandomGenerator.randomStringAlphanumeric(10));
        systemMail.setStackTrace(RandomGenerator.randomStringAlphanumeric(10));
        // Random success flag, so repeated runs cover both outcomes when the record is read back.
        systemMail.setSuccess(RandomGenerator.nextBoolean());
        systemMail.setLetter(randomLetter());
    }

    /**
     * Public so tests can build a Letter without a SystemMail, as DefaultSystemMailFactoryTest
     * does.
     */
    public Letter randomLetter() {
        Letter letter = new Letter();

        // Two addresses for each recipient list, so DefaultMailFactoryTest compares a joined value
        // of more than one entry.
        IntStream.range(0, 2).forEach(i -> letter.addTo(RandomGenerator.randomStringAlphanumeric(10)));
        IntStream.range(0, 2).forEach(i -> letter.addCc(RandomGenerator.randomStringAlphanumeric(10)));
        IntStream.range(0, 2).forEach(i -> letter.addBcc(RandomGenerator.randomStringAlphanumeric(10)));
        letter.setReplyTo(RandomGenerator.randomStringAlphanumeric(10));
        letter.setSubject(RandomGenerator.randomStringAlphanumeric(10));
        letter.setText(RandomGenerator.randomStringAlphanumeric(10));
        return letter;
    }
}
