package com.mirario.eams.infras.test.integration;

import java.io.IOException;

import org.springframework.boot.context.TypeExcludeFilter;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;

/**
 * For tests that start the whole program: the tests' own configurations and factories, which share
 * its packages on the test class path, stay out of its component scan (add it to the test's classes).
 */
public class TestSourcesExcludeFilter extends TypeExcludeFilter {

    @Override
    public boolean match(MetadataReader metadataReader, MetadataReaderFactory metadataReaderFactory)
            throws IOException {
        String name = metadataReader.getClassMetadata().getClassName();
        // Matches class names ending in IT, Test, Tests, TestConfig or TestFactory, their nested
        // classes ($...), and anything under infras.test or infras.simpleflow.test. For example,
        // "a.FooIT$Inner" matches, "a.Testing" does not.
        return name.matches(".*(IT|Test|Tests|TestConfig|TestFactory)(\\$.*)?|.*\\.infras\\.(test|simpleflow\\.test)\\..*");
    }
}
