/*
 * Spring Boot context for the integration tests. It scans both base packages for components and
 * annotated MyBatis mappers, but skips controllers, controller advice, the application class, the
 * security package and the websocket progress bar configuration. The .*TestConfig pattern keeps
 * other test configurations, such as the Redis one, out of the scan. Redis repositories and
 * session auto-configuration are excluded. The data source and the migration strategy below
 * together produce a schema that is migrated once, before the beans that use it start.
 */
package com.mirario.eams.infras.test.integration;

import com.mirario.eams.infras.mybatis.MybatisMapper;

import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisRepositoriesAutoConfiguration;
import org.springframework.boot.autoconfigure.flyway.FlywayMigrationStrategy;
import org.springframework.boot.autoconfigure.jdbc.DataSourceBuilder;
import org.springframework.boot.autoconfigure.session.SessionAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScan.Filter;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ControllerAdvice;

/**
 * Context of the integration tests: the parts' repositories, mappers and services on an in-memory H2
 * in Oracle mode that Flyway migrates with the schema alone (no db/seed); no web layer, security or sessions.
 */
@Configuration
@EnableAutoConfiguration(exclude = { RedisRepositoriesAutoConfiguration.class, SessionAutoConfiguration.class })
@ComponentScan(basePackages = { "com.mirario.eams", "com.mirario.eotq" }, excludeFilters = {
        @Filter(type = FilterType.ANNOTATION, classes = { Controller.class, ControllerAdvice.class }),
        @Filter(type = FilterType.REGEX, pattern = { "com\\.mirario\\.eams\\.EamsApplication",
                "com\\.mirario\\.eams\\.security\\..*", "com\\.mirario\\.eams\\.infras\\.progressbar\\.WebSocketProgressbarConfiguration",
                ".*TestConfig", ".*AccountMenuShortcutRepositoryImplIT" }) })
@MapperScan(basePackages = { "com.mirario.eams", "com.mirario.eotq" }, annotationClass = MybatisMapper.class)
public class FlywayIntegrationTestConfig {

    @Bean
    public DataSource dataSource() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so the migrated schema outlives any single pooled connection. MODE=Oracle lets
        // Oracle-style SQL run on H2.
        return DataSourceBuilder.create().url("jdbc:h2:mem:eams-it;MODE=Oracle;DB_CLOSE_DELAY=-1").username("sa")
                .build();
    }

    @Bean
    public FlywayMigrationStrategy schemaOnlyMigration() {
        // Replaces Spring Boot's default call to migrate. setLocations must come first because it
        // overwrites any configured locations, so tables hold only what the migration scripts
        // insert.
        return flyway -> {
            flyway.setLocations("classpath:db/migration");
            flyway.migrate();
        };
    }
}
