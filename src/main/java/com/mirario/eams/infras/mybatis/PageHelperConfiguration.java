/*
 * Registers PageHelper as a bean set to the Oracle dialect, so a requested page is turned into
 * Oracle-style paging SQL around the next query.
 */
package com.mirario.eams.infras.mybatis;

import com.github.pagehelper.PageHelper;

import java.util.Properties;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * PageHelper's MyBatis interceptor, which paging before each advanceQuery relies on.
 */
@Configuration
public class PageHelperConfiguration {

    @Bean
    public PageHelper pageHelper() {
        PageHelper pageHelper = new PageHelper();
        Properties properties = new Properties();
        properties.setProperty("dialect", "oracle");
        pageHelper.setProperties(properties);
        return pageHelper;
    }
}
