/*
 * Integration test that sends mails through SystemMailApp.testSend and checks both delivery and
 * the stored record. Before the class, a GreenMail SMTP server starts on a free local port and the
 * sys_mail.* rows in PARAMETER are replaced with ones pointing at it; after the class, those rows
 * are deleted and the server is stopped. Sending finishes on another thread, so each test polls
 * instead of checking at once: GreenMail for the arriving message, and the repository for the
 * record, found by a subject made unique for each letter.
 */
package com.mirario.eams.systemmail.app;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.app.command.SystemMailSendCmd;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.repo.SystemMailQueryCmd;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;

import java.net.ServerSocket;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.Assert;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * A test-sent mail goes app → JMS → endpoint → Disruptor → executor → SMTP and arrives at a
 * GreenMail server on a free local port, the sys_mail.* parameters pointing at it.
 */
@Test(groups = {"integration", "systemMail"})
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class SystemMailSendIT extends FlywayIntegrationTests {

    @Autowired
    private SystemMailApp systemMailApp;
    @Autowired
    private SystemMailRepository systemMailRepository;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    // Created in startSmtpServer and shared by both tests, so every message either test delivers
    // lands in the same inbox.
    private GreenMail greenMail;

    @BeforeClass
    public void startSmtpServer() throws Exception {
        // Binding port 0 makes the OS pick a free port; the socket is closed again before
        // GreenMail binds that same port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();

        // the sender parameters, as db/seed gives them to the program (the test schema has none)
        jdbcTemplate.update("DELETE FROM PARAMETER WHERE KEY LIKE 'sys\\_mail.%' ESCAPE '\\'");
        // Rows deleted just before are inserted again, so stale sys_mail.* values from an earlier
        // run cannot point the sender elsewhere.
        String insert = "INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES (?, ?, 'STRING', ?)";
        jdbcTemplate.update(insert, "sys_mail.host", "host", "127.0.0.1");
        jdbcTemplate.update(insert, "sys_mail.port", "port", String.valueOf(port));
        jdbcTemplate.update(insert, "sys_mail.from", "from", "eams@localhost");
        jdbcTemplate.update(insert, "sys_mail.from-personal", "from personal", "EAMS");
    }

    @AfterClass(alwaysRun = true)
    public void stopSmtpServer() {
        // alwaysRun removes the rows even when a test failed, so later tests never see a sender
        // aimed at a stopped server.
        jdbcTemplate.update("DELETE FROM PARAMETER WHERE KEY LIKE 'sys\\_mail.%' ESCAPE '\\'");
        greenMail.stop();
    }

    @Test
    public void testSendArrivesAndIsRecorded() throws Exception {
        Letter letter = newLetter();
        letter.addTo("to1@localhost");
        letter.addTo("to2@localhost");

        systemMailApp.testSend(newSendCmd(letter));

        // Waits up to 10000 ms for at least one message; false here means nothing arrived in time.
        Assert.assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        MimeMessage received = greenMail.getReceivedMessages()[0];
        Assert.assertEquals(received.getSubject(), letter.getSubject());
        // The transferred body can end with a line break, so it is trimmed before comparing with
        // the plain text.
        Assert.assertEquals(GreenMailUtil.getBody(received).trim(), letter.getText());
        // GreenMailUtil joins with a comma and a space, while the stored to field at the end keeps
        // the form Letter.addTo builds, with commas only.
        Assert.assertEquals(GreenMailUtil.getAddressList(received.getAllRecipients()), "to1@localhost, to2@localhost");

        SystemMail recorded = waitForRecord(letter.getSubject());
        Assert.assertTrue(recorded.isSuccess());
        Assert.assertNull(recorded.getExceptionMessage());
        Assert.assertEquals(recorded.getLetter().getTo(), "to1@localhost,to2@localhost");
    }

    @Test
    public void testSendWithoutRecipientIsRecordedAsFailed() throws Exception {
        Letter letter = newLetter();

        systemMailApp.testSend(newSendCmd(letter));

        SystemMail recorded = waitForRecord(letter.getSubject());
        Assert.assertFalse(recorded.isSuccess());
        Assert.assertNotNull(recorded.getExceptionMessage());
        Assert.assertNotNull(recorded.getStackTrace());
    }

    private static Letter newLetter() {
        Letter letter = new Letter();
        // nanoTime makes each subject unique, so waitForRecord's subject search finds only this
        // test's record even after earlier runs.
        letter.setSubject("system mail IT " + System.nanoTime());
        letter.setText("hello from the system mail IT");
        return letter;
    }

    private static SystemMailSendCmd newSendCmd(Letter letter) {
        SystemMailSendCmd cmd = new SystemMailSendCmd();
        // The record needs a business type; id 1 is taken to exist in the Flyway-built test
        // schema.
        cmd.setBizTypeAssoc(new BizTypeAssoc(1L));
        cmd.setModule("it");
        cmd.setLetter(letter);
        return cmd;
    }

    /**
     * The result is saved after the SMTP exchange, on the executor's thread.
     */
    private SystemMail waitForRecord(String subject) throws InterruptedException {
        SystemMailQueryCmd queryCmd = new SystemMailQueryCmd();
        queryCmd.setSubjectLike(subject);
        List<SystemMail> recorded = systemMailRepository.advanceQuery(queryCmd);
        // Polls at most 100 times, 100 ms apart, about 10 s in all; stops as soon as a record
        // shows up.
        for (int i = 0; i < 100 && recorded.isEmpty(); i++) {
            Thread.sleep(100);
            recorded = systemMailRepository.advanceQuery(queryCmd);
        }
        // Exactly one match is required; a timeout leaves the list empty and fails here instead of
        // at get(0).
        Assert.assertEquals(recorded.size(), 1);
        return recorded.get(0);
    }
}
