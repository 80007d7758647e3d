/*
 * Wires the Activiti process engine into Spring once the data source and Flyway setup are in
 * place. processEngineConfiguration builds the engine settings from ActivitiProperties, the
 * injected data source and the transaction manager, and collects process files under bpmn/ on the
 * classpath for deployment at startup. processEngine turns that configuration into an engine
 * through Activiti's factory bean, and each service bean takes that engine and exposes one of its
 * services. The application context captured by setApplicationContext is handed to both the
 * configuration and the factory bean.
 */
package com.mirario.eams.autoconfigure;

import com.mirario.eams.infras.activiti.ActivitiProperties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.activiti.engine.FormService;
import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.ManagementService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.impl.cfg.IdGenerator;
import org.activiti.engine.impl.persistence.StrongUuidGenerator;
import org.activiti.spring.ProcessEngineFactoryBean;
import org.activiti.spring.SpringProcessEngineConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.flyway.FlywayAutoConfiguration;
import org.springframework.boot.autoconfigure.flyway.FlywayMigrationInitializer;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Takes effect only when Activiti's Spring configuration class is on the classpath, and runs after
 * data source and Flyway auto-configuration so that the database and its migrations come first.
 */
@Configuration
@ConditionalOnClass({ SpringProcessEngineConfiguration.class })
@EnableConfigurationProperties(ActivitiProperties.class)
@AutoConfigureAfter({ DataSourceAutoConfiguration.class, FlywayAutoConfiguration.class, FlywayAutoConfiguration.FlywayConfiguration.class })
public class ActivitiAutoConfiguration implements ApplicationContextAware {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActivitiAutoConfiguration.class);

    // Spring injects the bound ActivitiProperties bean here, replacing the instance created by the
    // field initializer.
    @Autowired
    private ActivitiProperties properties = new ActivitiProperties();

    @Autowired
    private DataSource dataSource;

    @Autowired
    private PlatformTransactionManager transactionManager;

    // When Flyway is present, injecting its initializer makes Spring build it, and so run the
    // migrations, before this configuration's beans. The engine then starts against existing
    // tables with schema update off.
    @Autowired(required = false)
    private FlywayMigrationInitializer flywayMigrationInitializer;

    private ApplicationContext applicationContext;

    // Strong UUIDs replace the engine's default ids. In a @Configuration class, the call from
    // processEngineConfiguration returns this same singleton bean rather than a new generator.
    @Bean
    public IdGenerator activitiIdGenerator() {
        return new StrongUuidGenerator();
    }

    // @ConfigurationProperties binds activiti.* properties onto the returned object after this
    // method runs, so a matching property can override a value set here.
    @Bean
    @ConfigurationProperties(prefix = "activiti")
    public SpringProcessEngineConfiguration processEngineConfiguration() throws IOException {
        SpringProcessEngineConfiguration processEngineConfiguration = new SpringProcessEngineConfiguration();

        processEngineConfiguration.setApplicationContext(applicationContext);
        processEngineConfiguration.setDataSource(dataSource);
        processEngineConfiguration.setTransactionManager(transactionManager);

        // By default the engine neither creates nor updates its tables; only the initDb branch
        // below sets a schema and switches updating on.
        processEngineConfiguration.setDatabaseSchemaUpdate("false");

        processEngineConfiguration.setAsyncExecutorEnabled(properties.isAsyncExecutorEnabled());
        processEngineConfiguration.setAsyncExecutorActivate(properties.isAsyncExecutorActivate());

        processEngineConfiguration.setProcessDefinitionCacheLimit(10); // ProcessDef cache

        processEngineConfiguration.setDbIdentityUsed(properties.isUseSelfIdentity());
        if (properties.isInitDb()) {
            // A null, empty or blank schema stops startup with IllegalArgumentException; a schema
            // of eams is passed on as EAMS.
            if (properties.getSchema() == null || "".equals(properties.getSchema().trim())) {
                throw new IllegalArgumentException("activiti.schema is empty");
            }
            processEngineConfiguration.setDatabaseSchema(properties.getSchema().toUpperCase());
            processEngineConfiguration.setDatabaseSchemaUpdate("true");
        }

        // single-resource deploys each matched file as its own deployment rather than bundling all
        // of them into one.
        processEngineConfiguration.setDeploymentMode("single-resource");

        // setup uuid generator
        processEngineConfiguration.setIdGenerator(activitiIdGenerator());

        // chinese font
        processEngineConfiguration.setActivityFontName("Arial Unicode MS");
        processEngineConfiguration.setLabelFontName("Arial Unicode MS");
        processEngineConfiguration.setAnnotationFontName("Arial Unicode MS");

        List<Resource> resourceList = new ArrayList<>();
        // The five patterns below use distinct extensions, so no file is collected twice.
        PathMatchingResourcePatternResolver resourceResolver = new PathMatchingResourcePatternResolver();

        // classpath*: searches every classpath root, jars included, so bpmn/ folders in any module
        // are found; a pattern with no matches adds nothing.
        Resource[] bpmnResources = resourceResolver.getResources("classpath*:bpmn/*.bpmn");
        resourceList.addAll(Arrays.asList(bpmnResources));

        Resource[] bpmn20Resources = resourceResolver.getResources("classpath*:bpmn/*.bpmn20.xml");
        resourceList.addAll(Arrays.asList(bpmn20Resources));

        Resource[] barResources = resourceResolver.getResources("classpath*:bpmn/*.bar");
        resourceList.addAll(Arrays.asList(barResources));

        Resource[] zipResources = resourceResolver.getResources("classpath*:bpmn/*.zip");
        resourceList.addAll(Arrays.asList(zipResources));

        Resource[] jarResources = resourceResolver.getResources("classpath*:bpmn/*.jar");
        resourceList.addAll(Arrays.asList(jarResources));

        // With no matches the array is empty and nothing is deployed at startup.
        processEngineConfiguration.setDeploymentResources(resourceList.toArray(new Resource[0]));

        return processEngineConfiguration;
    }


    // On any failure this logs the error and rethrows it, so startup stops at its cause.
    @Bean
    public ProcessEngine processEngine() throws Exception {

        try {
            ProcessEngineFactoryBean processEngineFactoryBean = new ProcessEngineFactoryBean();
            // The call passes through the @Configuration proxy, so it yields the configuration
            // bean with its bound properties, not a fresh unbound copy.
            processEngineFactoryBean.setProcessEngineConfiguration(this.processEngineConfiguration());
            processEngineFactoryBean.setApplicationContext(applicationContext);
            // getObject builds the engine from the configuration, which is where deployment of the
            // collected resources and any schema update happen.
            return processEngineFactoryBean.getObject();

        } catch (Exception e) {
            LOGGER.error("Error happened when creating ProcessEngine", e);
            throw e;
        }
    }

    // Each service bean below logs and returns null on failure.
    @Bean
    public RepositoryService repositoryService(ProcessEngine processEngine) {
        try {
            // The parameter is the processEngine bean, so every service bean shares the one
            // engine.
            return processEngine.getRepositoryService();
        } catch (Exception e) {
            LOGGER.error("Error happened when creating RepositoryService", e);
            return null;
        }
    }

    @Bean
    public RuntimeService runtimeService(ProcessEngine processEngine) {
        try {
            return processEngine.getRuntimeService();
        } catch (Exception e) {
            LOGGER.error("Error happened when creating RuntimeService", e);
            return null;
        }
    }

    @Bean
    public TaskService taskService(ProcessEngine processEngine) {
        try {
            return processEngine.getTaskService();
        } catch (Exception e) {
            LOGGER.error("Error happened when creating TaskService", e);
            return null;
        }
    }

    @Bean
    public HistoryService historyService(ProcessEngine processEngine) {
        try {
            return processEngine.getHistoryService();
        } catch (Exception e) {
            LOGGER.error("Error happened when creating HistoryService", e);
            return null;
        }
    }

    @Bean
    public ManagementService managementService(ProcessEngine processEngine) {
        try {
            return processEngine.getManagementService();
        } catch (Exception e) {
            LOGGER.error("Error happened when creating ManagementService", e);
            return null;
        }
    }

    @Bean
    public IdentityService identityService(ProcessEngine processEngine) {
        try {
            return processEngine.getIdentityService();
        } catch (Exception e) {
            LOGGER.error("Error happened when creating IdentityService", e);
            return null;
        }
    }

    @Bean
    public FormService formService(ProcessEngine processEngine) {
        try {
            return processEngine.getFormService();
        } catch (Exception e) {
            LOGGER.error("Error happened when creating FormService", e);
            return null;
        }
    }

    // Spring calls this while initialising the configuration, before any of its @Bean methods run,
    // so the context is set by the time the engine is built.
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

}
