/*
 * Chooses the mapping engine from the object-mapper.mode property: Orika when it is orika or
 * absent, Dozer only when it is dozer. Under Orika, a factory is built and every
 * OrikaMapperFactoryConfigurer bean is applied in ascending getOrder. The factory is then wrapped
 * in an OrikaObjectMapper. Either bean is skipped if the context already defines one. Under Dozer,
 * the mapper comes from a DozerBeanMapperFactoryBean.
 */
package com.mirario.eams.infras.objectmapper.spring;

import com.mirario.eams.infras.objectmapper.dozer.DozerObjectMapper;
import com.mirario.eams.infras.objectmapper.orika.OrikaObjectMapper;
import com.mirario.eams.infras.objectmapper.orika.spring.OrikaMapperFactoryConfigurer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ma.glasnost.orika.MapperFactory;
import ma.glasnost.orika.impl.DefaultMapperFactory;

import org.dozer.spring.DozerBeanMapperFactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

@Configuration
public class ObjectMapperConfiguration {

  @Configuration
  @ConditionalOnProperty(prefix = "object-mapper", name = "mode", havingValue = "orika", matchIfMissing = true)
  public static class OrikaObjectMapperConfiguration {

    /**
     * With required=false and no configurer beans, the empty initial list stays, and the factory
     * is built without converters.
     */
    @Autowired(required = false)
    private List<OrikaMapperFactoryConfigurer> configurerList = new ArrayList<>();

    @Bean
    @ConditionalOnMissingBean(MapperFactory.class)
    public MapperFactory orikaMapperFactory() {
      DefaultMapperFactory.Builder mapperFactoryBuilder = new DefaultMapperFactory.Builder();

      // The configurers below run in ascending order. For example, the default configurer
      // (Integer.MIN_VALUE) runs before one keeping the interface default (Integer.MAX_VALUE). The
      // sort is stable, so equal orders keep injection order.
      DefaultMapperFactory mapperFactory = mapperFactoryBuilder.build();

      // 使用 configurer 进行转换器集中配置
      configurerList.stream()
          .sorted(Comparator.comparingInt(Ordered::getOrder))
          .forEach(c -> c.configure(mapperFactory));

      return mapperFactory;
    }

    @Bean
    @ConditionalOnMissingBean(OrikaObjectMapper.class)
    public OrikaObjectMapper orikaObjectMapper() {
      // In a full @Configuration class this call goes through Spring, so the registered
      // MapperFactory bean is reused rather than a second one built.
      return new OrikaObjectMapper(orikaMapperFactory());
    }
  }

  @Configuration
  @ConditionalOnProperty(prefix = "object-mapper", name = "mode", havingValue = "dozer")
  @Deprecated
  public static class DozerObjectMapperConfiguration {
    /**
     * Needs a DozerBeanMapperFactoryBean in the context, such as the one from DozerConfig.
     */
    @Autowired
    private DozerBeanMapperFactoryBean dozerBeanMapperFactoryBean;

    @Bean
    public DozerObjectMapper dozerObjectMapper() throws Exception {
      // getObject hands back the mapper the factory bean built, and may throw, hence the throws
      // clause.
      return new DozerObjectMapper(dozerBeanMapperFactoryBean.getObject());
    }
  }
}
