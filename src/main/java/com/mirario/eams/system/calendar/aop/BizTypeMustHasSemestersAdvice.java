/*
 * Runs before public methods annotated with @BizTypeMustHasSemesters on any bean whose name ends
 * in Controller. It throws BizTypeMustHasSemestersException when the current business type has no
 * semesters, so in that case the annotated handler never executes.
 */
package com.mirario.eams.system.calendar.aop;

import com.mirario.eams.security.helper.BizTypeUriHelper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;
import com.mirario.eams.system.calendar.exception.BizTypeMustHasSemestersException;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 标注了 BizTypeMustHasSemesters 的控制器方法执行前，
 * 检查当前业务类别是否配置了学期，没有则抛出异常
 *
 */
@Aspect
@Component
public class BizTypeMustHasSemestersAdvice {

    @Autowired
    private SemesterRepository semesterRepository;

    /**
     * The empty method only names the pointcut; bean(*Controller) matches Spring bean names, not
     * class names.
     */
    @Pointcut("bean(*Controller) && execution(public * *(..))")
    public void controllerPublicMethod(){}

    @Before("controllerPublicMethod() && @annotation(com.mirario.eams.system.calendar.annotation.BizTypeMustHasSemesters)")
    public void checkSemesters() {

        BizTypeAssoc bizTypeAssoc = BizTypeUriHelper.getBizTypeAssoc();

        List<Semester> semesters = semesterRepository.getByBizTypeInReverseOrder(bizTypeAssoc);
        // Only emptiness matters here, so the reverse ordering of the lookup has no effect;
        // CollectionUtils.isEmpty also treats a null result as empty.
        if (CollectionUtils.isEmpty(semesters)) {
            throw new BizTypeMustHasSemestersException();
        }

    }
}
