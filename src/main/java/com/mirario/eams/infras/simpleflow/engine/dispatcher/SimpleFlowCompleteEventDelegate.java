/*
 * Activiti execution listener that runs only on the end event and reports how the flow ended. It
 * evaluates its beanName expression, fetches the SimpleFlowCompleteListener bean of that name from
 * the Spring context, and calls flowPassed or flowFailed depending on which end activity was
 * reached. Spring supplies the context through setApplicationContext, and the beanName field is
 * set through setBeanName before notify runs.
 */
package com.mirario.eams.infras.simpleflow.engine.dispatcher;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowCompleteListener;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.activiti.engine.delegate.Expression;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class SimpleFlowCompleteEventDelegate implements ExecutionListener, ApplicationContextAware {

    private static final long serialVersionUID = 5831616293661280094L;

    private transient ApplicationContext applicationContext;

    /**
     * Holds the bean name as a field expression; when it is null, dispatch returns without calling
     * anything.
     */
    private Expression beanName;

    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleFlowCompleteEventDelegate.class);

    @Override
    public void notify(DelegateExecution execution) throws Exception {
        // Any event name other than end returns at once, so no listener method runs for it.
        if (!"end".equals(execution.getEventName())) {
            return;
        }

        dispatchCompleteEvent(execution);
    }

    private void dispatchCompleteEvent(DelegateExecution execution) {
        if (beanName == null) {
            return;
        }
        // The expression is evaluated against this execution, so the name may depend on process
        // variables; getBean throws if no SimpleFlowCompleteListener bean has that name.
        String listenerBeanName = (String) beanName.getValue(execution);
        SimpleFlowCompleteListener listener = applicationContext.getBean(listenerBeanName,
                SimpleFlowCompleteListener.class);
        SimpleFlowDelegateExecution simpleFlowDelegateExecution = new SimpleFlowDelegateExecution(execution);
        // The current activity id picks the outcome: __PASS_END__ calls flowPassed, __FAIL_END__
        // calls flowFailed, and any other id is only logged.
        if ("__PASS_END__".equals(execution.getCurrentActivityId())) {
            listener.flowPassed(simpleFlowDelegateExecution);
        } else if ("__FAIL_END__".equals(execution.getCurrentActivityId())) {
            listener.flowFailed(simpleFlowDelegateExecution);
        } else {
            LOGGER.info("may be caused by delete flow");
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
