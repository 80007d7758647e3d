/*
 * Spring bean that resolves candidate groups through a named SimpleFlowTaskCandidateGroupsGetter
 * bean. The execution is wrapped, and the current activity id is passed to the getter too.
 */
package com.mirario.eams.infras.simpleflow.engine.dispatcher;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCandidateGroupsGetter;

import java.util.Collection;

import org.activiti.engine.delegate.DelegateExecution;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SimpleFlowTaskCandidateGroupsGetterDelegate implements ApplicationContextAware {

    private ApplicationContext applicationContext;

    /**
     * getBean throws when beanName names no bean that implements
     * SimpleFlowTaskCandidateGroupsGetter; the getter's collection is returned without change, so
     * null or empty results pass straight through.
     */
    public Collection<String> delegate(DelegateExecution execution, String beanName) {
        SimpleFlowTaskCandidateGroupsGetter getter = applicationContext.getBean(beanName,
                SimpleFlowTaskCandidateGroupsGetter.class);
        SimpleFlowDelegateExecution simpleFlowDelegateExecution = new SimpleFlowDelegateExecution(execution);
        // The task key is passed with the wrapper; the returned collection becomes the task's
        // candidate groups.
        return getter.getCandidateGroups(simpleFlowDelegateExecution, execution.getCurrentActivityId());
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

}
