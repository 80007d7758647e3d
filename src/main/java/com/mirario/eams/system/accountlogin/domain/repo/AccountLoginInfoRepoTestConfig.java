package com.mirario.eams.system.accountlogin.domain.repo;

import com.mirario.eams.infras.jackson.assoc.AssociationJackson;

import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * Context of AccountLoginInfoRepositoryImplIT: the repository on the Redis server at
 * spring.redis.host/port (localhost:6379) and the application's Jackson ObjectMapper, which writes
 * associations as their ids.
 */
@Configuration
@ImportAutoConfiguration({RedisAutoConfiguration.class, JacksonAutoConfiguration.class})
@Import({AccountLoginInfoRepositoryImpl.class, AssociationJackson.class})
public class AccountLoginInfoRepoTestConfig {
}
