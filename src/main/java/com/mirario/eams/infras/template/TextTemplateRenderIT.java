/*
 * An integration test that renders one value through both qualified text template renderers and
 * compares the exact HTML each produces. It runs in the Flyway-migrated test context, where both
 * renderer beans must be present for injection to succeed.
 */
package com.mirario.eams.infras.template;

import static org.testng.Assert.assertEquals;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import java.util.Collections;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.annotations.Test;

/** The two text template renderers of the program fill a template with its values. */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class TextTemplateRenderIT extends FlywayIntegrationTests {
    @Autowired @Qualifier("thymeleaf") TextTemplateRender thymeleaf;
    @Autowired @Qualifier("freemarker") TextTemplateRender freemarker;

    @Test
    public void rendersValues() {
        Map<String, Object> data = Collections.singletonMap("name", "Ann");
        assertEquals(freemarker.render("<span>${name}</span>", data), "<span>Ann</span>");
        // Thymeleaf replaces the placeholder body x with the value of th:text and removes the
        // attribute, which leaves a plain span around Ann; trim ignores any whitespace around that
        // span.
        assertEquals(thymeleaf.render("<span th:text=\"${name}\">x</span>", data).trim(), "<span>Ann</span>");
    }
}
