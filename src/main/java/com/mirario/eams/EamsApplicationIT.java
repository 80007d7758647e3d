/*
 * Boots the whole program on a random port with an in-memory H2 database in Oracle mode and checks
 * that the web layer answers a plain request.
 */
package com.mirario.eams;

import static org.testng.Assert.assertEquals;

import com.mirario.eams.infras.test.integration.TestSourcesExcludeFilter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

/**
 * TestSourcesExcludeFilter joins EamsApplication as a context class, and DB_CLOSE_DELAY=-1 keeps
 * the in-memory H2 database alive after its last connection closes.
 */
@SpringBootTest(classes = { EamsApplication.class, TestSourcesExcludeFilter.class },
        webEnvironment = WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:eams-app;MODE=Oracle;DB_CLOSE_DELAY=-1")
public class EamsApplicationIT extends AbstractTestNGSpringContextTests {

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    public void startsAndAnswersHttp() {
        // The path is relative, so TestRestTemplate sends it to the random port picked above.
        ResponseEntity<String> response = restTemplate.getForEntity("/login", String.class);
        // A 200 on /login means the context started and its filters and controllers served the
        // request.
        assertEquals(response.getStatusCodeValue(), 200);
    }
}
