/*
 * Unit tests for DefaultMailFactory turning SystemMail records into Mail objects, with no Spring
 * context. The SystemMailTestFactory here is built with new, so its biz type factory is null and
 * randomSetProperty leaves the biz type link unset. One test checks field mapping and the other
 * checks batch creation.
 */
package com.mirario.eams.systemmail.service.factory;

import com.mirario.eams.infras.mail.Mail;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailModel;
import com.mirario.eams.systemmail.domain.repo.SystemMailTestFactory;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.testng.Assert;
import org.testng.annotations.Test;

public class DefaultMailFactoryTest {

    private MailFactory mailFactory = new DefaultMailFactory();
    private SystemMailTestFactory systemMailTestFactory = new SystemMailTestFactory();

    @Test
    public void testCreate() throws Exception {

        SystemMail systemMail = new SystemMailModel();
        systemMailTestFactory.randomSetProperty(systemMail);

        Mail mail = mailFactory.create(systemMail);

        Assert.assertEquals(mail.getSubject(), systemMail.getLetter().getSubject());
        Assert.assertEquals(mail.getReplyTo(), systemMail.getLetter().getReplyTo());
        Assert.assertEquals(mail.getText(), systemMail.getLetter().getText());
        // The recipient lists on Mail are compared by joining them with commas, since the letter's
        // getTo, getCc and getBcc return a single string.
        Assert.assertEquals(String.join(",", mail.getTo()), systemMail.getLetter().getTo());
        Assert.assertEquals(String.join(",", mail.getCc()), systemMail.getLetter().getCc());
        Assert.assertEquals(String.join(",", mail.getBcc()), systemMail.getLetter().getBcc());

        Assert.assertEquals(mail.getFrom(), systemMail.getFrom());
        Assert.assertEquals(mail.getFromPersonal(), systemMail.getFromPersonal());
    }

    @Test
    public void testCreateBatch() throws Exception {
        SystemMail systemMail = new SystemMailModel();
        systemMailTestFactory.randomSetProperty(systemMail);

        List<SystemMail> systemMails = new ArrayList<>();
        // The same instance is added twice to show batch creation keys on each list element rather
        // than on distinct mails.
        systemMails.add(systemMail);
        systemMails.add(systemMail);

        // The map is keyed by Mail identity, so a size of 2 shows that a separate Mail object was
        // made for each entry even though both share one SystemMail.
        IdentityHashMap<Mail, SystemMail> map = mailFactory.createBatch(systemMails);
        Assert.assertEquals(map.size(), 2);
        Assert.assertTrue(map.values().contains(systemMail));
    }
}
