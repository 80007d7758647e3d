/*
 * Enables Spring's scheduled-task support and provides the thread-pool scheduler that runs those
 * tasks, shut down together with the application context.
 */
package com.mirario.eams.infras.scheduling;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

@Configuration
@EnableScheduling
public class SpringSchedulingConfiguration {

    @Bean(destroyMethod="shutdown")
    public TaskScheduler taskScheduler() {
        final ThreadPoolTaskScheduler scheduler =
                new ThreadPoolTaskScheduler(); /*可以通过 ThreadPoolTaskScheduler 来设置的*/
        scheduler.setBeanName("taskScheduler");/*设置schedule bean name*/
        // Cancelled tasks are dropped from the work queue at once instead of staying there until
        // their due time.
        scheduler.setRemoveOnCancelPolicy(true);
        scheduler.initialize();
        scheduler.setPoolSize(5);

        return scheduler;
    }
}
