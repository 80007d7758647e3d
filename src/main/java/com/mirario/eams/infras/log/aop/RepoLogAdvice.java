/*
 * Aspect that writes a RepoLog after each @Loggable public method returns normally, using the
 * method's single argument as the log data.
 */
package com.mirario.eams.infras.log.aop;

import com.mirario.eams.infras.log.RepoLog;
import com.mirario.eams.infras.log.RepoLogWriter;
import com.mirario.eams.infras.log.factory.RepoLogFactory;
import com.mirario.eams.infras.reflection.DomainClassDetector;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class RepoLogAdvice {
    
	@Autowired
	private RepoLogFactory repoLogFactory;
    
	@Autowired
	private RepoLogWriter repoLogWriter;

	/**
	 * args(args) matches only methods that take exactly one argument and binds it. A method that
	 * throws is not logged.
	 */
	@AfterReturning("@annotation(com.mirario.eams.infras.log.annotation.Loggable) && execution(public * *(..)) && args(args)")
	@SuppressWarnings("rawtypes")
    public void log(JoinPoint joinPoint, Object args) {
		Method method = MethodSignature.class.cast(joinPoint.getSignature()).getMethod();
        Class<?> execClass = joinPoint.getTarget().getClass();
        String execMethod = method.toString();
        
        // The domain class is first looked up from the target class, then from the argument, and
        // falls back to the target class, so type is never null.
        Class domainClass = DomainClassDetector.getDomainClass(execClass);
        if(domainClass == null) {
        	domainClass = DomainClassDetector.getDomainClass(args);
        }
        if(domainClass == null) {
        	domainClass = execClass;
        }

        String type = domainClass.getName();
		String action = method.getName();
        
		// The factory throws if args is null.
		RepoLog repoLog = repoLogFactory.createLog(type, action, args);
        // 接下来设置操作类和操作方法。
		if (execClass != null) {
			repoLog.setExecClass(execClass.getName());
		}
		repoLog.setExecMethod(execMethod);

		repoLogWriter.write(repoLog);
    }
}
