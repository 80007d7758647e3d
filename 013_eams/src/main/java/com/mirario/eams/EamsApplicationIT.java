package com.mirario.eams;

import static org.testng.Assert.assertEquals;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.TypeExcludeFilter;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

/**
 * Starts the program as its start class joins it; the tests' own configurations and factories, which
 * share its packages on the test class path, stay out of its scan.
 */
@SpringBootTest(classes = { EamsApplication.class, EamsApplicationIT.TestSourcesExcludeFilter.class },
        webEnvironment = WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:eams-app;MODE=Oracle;DB_CLOSE_DELAY=-1")
public class EamsApplicationIT extends AbstractTestNGSpringContextTests {

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    public void startsAndAnswersHttp() {
        ResponseEntity<String> response = restTemplate.getForEntity("/login", String.class);
        assertEquals(response.getStatusCodeValue(), 200);
    }

    public static class TestSourcesExcludeFilter extends TypeExcludeFilter {

        @Override
        public boolean match(MetadataReader metadataReader, MetadataReaderFactory metadataReaderFactory)
                throws IOException {
            String name = metadataReader.getClassMetadata().getClassName();
            return name.matches(".*(IT|Test|Tests|TestConfig|TestFactory)(\\$.*)?|.*\\.infras\\.(test|simpleflow\\.test)\\..*");
        }
    }
}
