/*
 * Base for Spring-backed TestNG integration tests that injects the context's Flyway bean.
 */
package com.mirario.eams.infras.test.integration;

import org.flywaydb.core.Flyway;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.AfterTest;

public abstract class FlywayIntegrationTests extends AbstractTestNGSpringContextTests {

    @Autowired(required = true)
    private Flyway flyway;

    @AfterTest
    public void cleanDb() throws InterruptedException {
        flyway.clean();
    }
}
