package com.mirario.eams.manager.home.teacherweek.domain.repo;

import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The repository on the local Redis server, nothing else. Its bean keeps the name the component
 * scan gives, so a program context that also picks this class up still holds one repository.
 */
@Configuration
@ImportAutoConfiguration(RedisAutoConfiguration.class)
public class CurrentTeachWeekRepoTestConfig {

    /**
     * Renaming this method changes the bean name, and a context that also scans the class would
     * then hold two repository beans.
     */
    @Bean
    public CurrentTeachWeekRepositoryImpl currentTeachWeekRepositoryImpl() {
        return new CurrentTeachWeekRepositoryImpl();
    }
}
