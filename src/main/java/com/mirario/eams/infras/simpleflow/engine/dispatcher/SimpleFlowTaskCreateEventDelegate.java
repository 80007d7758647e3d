/*
 * Activiti task listener that handles only the create event. It evaluates its beanName expression
 * against the new task, fetches the SimpleFlowTaskCreateListener bean of that name from the Spring
 * context, and passes it the task wrapped as a SimpleFlowDelegateTask. The context comes from
 * setApplicationContext and the expression from setBeanName.
 */
package com.mirario.eams.infras.simpleflow.engine.dispatcher;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCreateListener;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.TaskListener;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class SimpleFlowTaskCreateEventDelegate implements TaskListener, ApplicationContextAware {

    private static final long serialVersionUID = -6164766124391117212L;

    private transient ApplicationContext applicationContext;

    /**
     * With no expression set, creation dispatch is skipped.
     */
    private Expression beanName;

    @Override
    public void notify(DelegateTask delegateTask) {
        // Only the create event dispatches; any other event returns at once.
        if (!"create".equals(delegateTask.getEventName())) {
            return;
        }
        dispatchCreateEvent(delegateTask);
    }

    private void dispatchCreateEvent(DelegateTask delegateTask) {
        if (beanName == null) {
            return;
        }
        // getBean throws if the evaluated name matches no bean implementing
        // SimpleFlowTaskCreateListener.
        String listenerBeanName = (String) beanName.getValue(delegateTask);
        SimpleFlowTaskCreateListener listener = applicationContext.getBean(listenerBeanName,
                SimpleFlowTaskCreateListener.class);
        SimpleFlowDelegateTask simpleFlowDelegateTask = new SimpleFlowDelegateTask(delegateTask);
        listener.taskCreated(simpleFlowDelegateTask);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setBeanName(Expression beanName) {
        this.beanName = beanName;
    }
}
