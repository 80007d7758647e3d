/*
 * Activiti task listener that, on the complete event, fetches the SimpleFlowTaskCompleteListener
 * bean named by its beanName expression and reports whether the task passed or failed. The outcome
 * comes from a task variable whose name SimpleFlowHelper derives from the task definition key, so
 * that variable has to be set before the task completes. The Spring context comes from
 * setApplicationContext and the expression from setBeanName.
 */
package com.mirario.eams.infras.simpleflow.engine.dispatcher;

import com.mirario.eams.infras.simpleflow.engine.SimpleFlowHelper;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCompleteListener;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.TaskListener;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class SimpleFlowTaskCompleteEventDelegate implements TaskListener, ApplicationContextAware {

    private static final long serialVersionUID = 1248708234870967265L;

    private transient ApplicationContext applicationContext;

    /**
     * When this expression is null, completion dispatch does nothing.
     */
    private Expression beanName;

    @Override
    public void notify(DelegateTask delegateTask) {
        if (!"complete".equals(delegateTask.getEventName())) {
            return;
        }
        dispatchCompleteEvent(delegateTask);
    }

    private void dispatchCompleteEvent(DelegateTask delegateTask) {
        if (beanName == null) {
            return;
        }
        // The expression is evaluated against the task, and getBean throws if no bean of that name
        // implements SimpleFlowTaskCompleteListener.
        String listenerBeanName = (String) beanName.getValue(delegateTask);
        SimpleFlowTaskCompleteListener listener = applicationContext.getBean(listenerBeanName,
                SimpleFlowTaskCompleteListener.class);
        SimpleFlowDelegateTask simpleFlowDelegateTask = new SimpleFlowDelegateTask(delegateTask);
        String passVariableName = SimpleFlowHelper.getPassVariableName(delegateTask.getTaskDefinitionKey());
        // Each task definition key has its own pass variable, so separate tasks in one flow keep
        // separate outcomes.
        Boolean passed = delegateTask.getVariable(passVariableName, Boolean.class);
        // true calls taskPassed and false calls taskFailed; the variable must be present, because
        // the Boolean is unboxed here.
        if (passed) {
            listener.taskPassed(simpleFlowDelegateTask);
        } else {
            listener.taskFailed(simpleFlowDelegateTask);
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setBeanName(Expression beanName) {
        this.beanName = beanName;
    }
}
