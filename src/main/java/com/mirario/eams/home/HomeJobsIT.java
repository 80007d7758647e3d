/*
 * Starts the whole program on a random port with an in-memory H2 database in Oracle mode, then
 * checks the home page's message endpoints over HTTP through ProgramBrowser.admin. Three messages
 * are inserted directly: two for account 1 and one for account 1000000. The search is expected to
 * list only account 1's titles, latest CREATE_DATE_TIME first, and the detail call to return one
 * message's content.
 */
package com.mirario.eams.home;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.mirario.eams.EamsApplication;
import com.mirario.eams.infras.test.integration.ProgramBrowser;
import com.mirario.eams.infras.test.integration.TestSourcesExcludeFilter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

/**
 * The home page's jobs over HTTP on the running program: the same program as SecurityJobsIT (same
 * settings, so one start serves both).
 */
@SpringBootTest(classes = { EamsApplication.class, TestSourcesExcludeFilter.class }, webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:h2:mem:eams-security;MODE=Oracle;DB_CLOSE_DELAY=-1",
        "management.context-path=/actuator", "eams.security.super-dog.enable=true",
        "eams.security.super-dog.vendor-id=1", "eams.security.super-dog.auth-code=code",
        "eams.security.super-dog.auth-factor=factor", "eams.security.super-dog.cache-refresh-delay=200" })
public class HomeJobsIT extends AbstractTestNGSpringContextTests {

    // Filled with the port chosen by RANDOM_PORT, which the browser needs to reach the server.
    @LocalServerPort
    private int port;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    public void accountReadsItsOwnMessages() throws IOException {
        String insert = "INSERT INTO MESSAGE_NOTIFICATION (ID, ACCOUNT_ID, TITLE, CONTENT, CREATE_DATE_TIME) VALUES (?, ?, ?, ?, ?)";
        jdbcTemplate.update(insert, 1, 1, "旧消息", "旧的内容", Timestamp.valueOf("2024-01-01 08:00:00"));
        jdbcTemplate.update(insert, 2, 1, "新消息", "新的内容", Timestamp.valueOf("2024-01-02 08:00:00"));
        // Has the latest timestamp but belongs to another account, so it must not appear in the
        // search results.
        jdbcTemplate.update(insert, 3, 1000000, "别人的消息", "别人的内容", Timestamp.valueOf("2024-01-03 08:00:00"));
        ProgramBrowser browser = ProgramBrowser.admin(port);
        // The expected order follows CREATE_DATE_TIME descending: message 2 before message 1.
        assertEquals(browser.json("/home/searchMessage?id=1&currentPage=1").path("data").findValuesAsText("title"), Arrays.asList("新消息", "旧消息"));
        // Here id is the message id, so the call returns message 1's content.
        assertEquals(browser.json("/home/messageDetail?id=1").path("model").path("content").asText(), "旧的内容");
    }
}
