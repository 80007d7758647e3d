/*
 * Decides whether a set of module email addresses may be deleted by running a chain of
 * predicators. Spring sets the application context first, afterPropertiesSet then fills the chain
 * from it, and canProceed walks the chain.
 */
package com.mirario.eams.system.moduleemailaddress.domain.guard;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.infras.validation.SimplePredicator;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.predicator.ModuleEmailAddressNotUsedPredicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component

public class ModuleEmailAddressDeleteGuardImpl implements ModuleEmailAddressDeleteGuard, ApplicationContextAware, InitializingBean {
    protected ApplicationContext applicationContext;

    /**
     * Filled in afterPropertiesSet; after startup it holds only the
     * ModuleEmailAddressNotUsedPredicator bean.
     */
    protected List<SimplePredicator<Collection<ModuleEmailAddressAssoc>>> predicators = new ArrayList<>();

    @Override
    public boolean canProceed(Collection<ModuleEmailAddressAssoc> emailAddressAssocs, Errors errors) {
        // Runs the predicators in list order and stops at the first one that fails, leaving that
        // one's messages in errors; an empty chain lets the deletion proceed.
        for (SimplePredicator<Collection<ModuleEmailAddressAssoc>> predicator : predicators) {
            if (!predicator.predicate(emailAddressAssocs, errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Needs applicationContext to be set already, which Spring does before it calls
        // afterPropertiesSet.
        predicators.add(applicationContext.getBean(ModuleEmailAddressNotUsedPredicator.class));
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
