/*
 * Spring bean that resolves candidate users through a named SimpleFlowTaskCandidateUsersGetter
 * bean. The execution is wrapped, and the current activity id is passed to the getter too.
 */
package com.mirario.eams.infras.simpleflow.engine.dispatcher;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCandidateUsersGetter;

import java.util.Collection;

import org.activiti.engine.delegate.DelegateExecution;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SimpleFlowTaskCandidateUsersGetterDelegate implements ApplicationContextAware {

    private ApplicationContext applicationContext;

    /**
     * getBean throws when beanName names no bean that implements
     * SimpleFlowTaskCandidateUsersGetter; the getter's collection is returned without change, so
     * null or empty results pass straight through.
     */
    public Collection<String> delegate(DelegateExecution execution, String beanName) {
        SimpleFlowTaskCandidateUsersGetter getter = applicationContext.getBean(beanName,
                SimpleFlowTaskCandidateUsersGetter.class);
        SimpleFlowDelegateExecution simpleFlowDelegateExecution = new SimpleFlowDelegateExecution(execution);
        // The task key is passed with the wrapper; the returned collection becomes the task's
        // candidate users.
        return getter.getCandidateUsers(simpleFlowDelegateExecution, execution.getCurrentActivityId());
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

}
