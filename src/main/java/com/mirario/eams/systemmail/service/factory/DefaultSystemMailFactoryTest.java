/*
 * Unit test for DefaultSystemMailFactory.createSystemMail with the repository replaced by a
 * Mockito mock. The test passes in a biz type link, module name, sender config and letter, then
 * checks that each one ends up on the returned SystemMail. Only the sender's from and
 * from-personal fields are set, since those are the only config values the test expects to be
 * copied.
 */
package com.mirario.eams.systemmail.service.factory;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.mockito.MockitoTestBase;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailModel;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;
import com.mirario.eams.systemmail.domain.repo.SystemMailTestFactory;
import com.mirario.eams.systemmail.service.SystemMailSenderConfig;

import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.testng.Assert;
import org.testng.annotations.Test;

public class DefaultSystemMailFactoryTest extends MockitoTestBase {

    @Mock
    private SystemMailRepository systemMailRepository;
    /**
     * Mockito injects the mocked repository into this already built instance.
     */
    @InjectMocks
    private DefaultSystemMailFactory systemMailFactory = new DefaultSystemMailFactory();

    private SystemMailTestFactory systemMailTestFactory = new SystemMailTestFactory();

    @Override
    protected void prepareMock() {
        // Without this stub, a mocked newModel would return null, so any model the factory
        // requests from the repository would be missing; a plain SystemMailModel keeps the test
        // free of a database.
        Mockito.when(systemMailRepository.newModel()).thenReturn(new SystemMailModel());
    }

    @Test
    public void testCreateSystemMail() throws Exception {

        // A random id is enough because nothing here is persisted or looked up.
        BizTypeAssoc bizTypeAssoc = new BizTypeAssoc(RandomGenerator.nextLong());
        String module = RandomGenerator.randomStringAlphabetic(10);

        SystemMailSenderConfig systemMailSenderConfig = new SystemMailSenderConfig();
        systemMailSenderConfig.setFrom(RandomGenerator.randomStringAlphabetic(10));
        systemMailSenderConfig.setFromPersonal(RandomGenerator.randomStringAlphabetic(10));

        Letter letter = systemMailTestFactory.randomLetter();

        SystemMail systemMail = systemMailFactory.createSystemMail(bizTypeAssoc, module, systemMailSenderConfig, letter);

        Assert.assertEquals(systemMail.getBizTypeAssoc(), bizTypeAssoc);
        Assert.assertEquals(systemMail.getModule(), module);

        Assert.assertEquals(systemMail.getFrom(), systemMailSenderConfig.getFrom());
        Assert.assertEquals(systemMail.getFromPersonal(), systemMailSenderConfig.getFromPersonal());
        // The letter is expected to be carried over as given, not rebuilt from its parts.
        Assert.assertEquals(systemMail.getLetter(), letter);
    }

}
