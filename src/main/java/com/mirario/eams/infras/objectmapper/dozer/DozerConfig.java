/*
 * Spring configuration that builds Dozer's mapper factory bean from XML mapping files on the
 * classpath.
 */
package com.mirario.eams.infras.objectmapper.dozer;

import java.io.IOException;

import org.dozer.spring.DozerBeanMapperFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

@Deprecated
@Configuration
public class DozerConfig {

  @Bean
  public DozerBeanMapperFactoryBean dozerBeanMapperFactoryBean() throws IOException {

    PathMatchingResourcePatternResolver resourceResolver = new PathMatchingResourcePatternResolver();
    DozerBeanMapperFactoryBean dozerBeanMapperFactoryBean = new DozerBeanMapperFactoryBean();
    // The classpath*: prefix searches every classpath root, jars included, and ** also matches
    // nested folders, so dozer/a/b/x.xml is loaded too. A lookup failure throws IOException from
    // this bean method.
    dozerBeanMapperFactoryBean.setMappingFiles(resourceResolver.getResources("classpath*:dozer/**/*.xml"));

    return dozerBeanMapperFactoryBean;
  }
}
