package com.mirario.eams.security.authc.simulate.config;

import com.mirario.eams.autoconfigure.shiro.ShiroFilterChainConfigurer;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class SimulateShiroFilterChainConfigurer implements ShiroFilterChainConfigurer {

    /**
     * Adds one entry to the shared chain map; Map.put replaces any existing mapping for this path.
     */
    @Override
    public void configure(Map<String, String> filterChainDefinitionMap) {

        // 模拟登录入口允许匿名访问
        filterChainDefinitionMap.put("/simulate/login", "anon");
    }

}
