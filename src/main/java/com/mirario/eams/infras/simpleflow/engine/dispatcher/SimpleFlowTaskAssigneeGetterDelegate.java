/*
 * Spring bean that resolves a task assignee through a named SimpleFlowTaskAssigneeGetter bean. It
 * wraps the execution and passes the getter the current activity id as well.
 */
package com.mirario.eams.infras.simpleflow.engine.dispatcher;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskAssigneeGetter;

import org.activiti.engine.delegate.DelegateExecution;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SimpleFlowTaskAssigneeGetterDelegate implements ApplicationContextAware {

    private ApplicationContext applicationContext;

    /**
     * getBean throws when beanName names no bean of the getter type; whatever the getter returns,
     * including null, is handed back as is.
     */
    public String delegate(DelegateExecution execution, String beanName) {
        SimpleFlowTaskAssigneeGetter getter = applicationContext.getBean(beanName,
                SimpleFlowTaskAssigneeGetter.class);
        SimpleFlowDelegateExecution simpleFlowDelegateExecution = new SimpleFlowDelegateExecution(execution);
        // The current activity id, i.e. the task key, is passed alongside the wrapper.
        return getter.getAssignee(simpleFlowDelegateExecution, execution.getCurrentActivityId());
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

}
