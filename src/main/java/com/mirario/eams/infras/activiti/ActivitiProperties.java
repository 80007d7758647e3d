package com.mirario.eams.infras.activiti;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Settings "activiti.*" read by ActivitiAutoConfiguration.
 */
@Getter
@Setter
@ConfigurationProperties(prefix = "activiti")
public class ActivitiProperties {

    /**
     * Both async flags default to false when the property is absent.
     */
    private boolean asyncExecutorEnabled;

    private boolean asyncExecutorActivate;

    /**
     * Whether the engine uses its own identity tables (ACT_ID_*).
     */
    private boolean useSelfIdentity = true;

    /**
     * Let the engine create or update its tables in {@link #schema}.
     */
    private boolean initDb;

    /**
     * No default; null when activiti.schema is not set.
     */
    private String schema;

}
