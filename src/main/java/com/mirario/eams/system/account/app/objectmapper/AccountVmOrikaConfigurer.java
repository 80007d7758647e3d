/*
 * Registers Orika field-mapping rules that turn AccountModel into AccountDeepVm and into
 * AccountDeepVm2. The three role collections are left out of both rules, so the view-model
 * factories fill them from their own lookups.
 */
package com.mirario.eams.system.account.app.objectmapper;

import com.mirario.eams.infras.objectmapper.orika.spring.OrikaMapperFactoryConfigurer;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm2;
import com.mirario.eams.system.account.domain.model.AccountModel;

import ma.glasnost.orika.MapperFactory;

import org.springframework.stereotype.Component;

@Component
public class AccountVmOrikaConfigurer implements OrikaMapperFactoryConfigurer {
    /**
     * Each classMap skips adminOf, memberOf and granterOf, and byDefault then pairs every
     * remaining property by matching name; register adds the finished rule to the factory.
     */
    @Override
    public void configure(MapperFactory orikaMapperFactory) {
        //定义映射规则
        //如果不作细致的设定，只需要 byDefault() 在mapper定义最后。
        orikaMapperFactory.classMap(AccountModel.class, AccountDeepVm.class)
            .exclude("adminOf")
            .exclude("memberOf")
            .exclude("granterOf")
            .byDefault()
            .register();

        // AccountDeepVm2 inherits the same three role sets, so it needs the same exclusions; every
        // other property is left to byDefault.
        orikaMapperFactory.classMap(AccountModel.class, AccountDeepVm2.class)
            .exclude("adminOf")
            .exclude("memberOf")
            .exclude("granterOf")
            .byDefault()
            .register();
    }

    /**
     * Returns 0 as this configurer's order value among the other configurers.
     */
    @Override
    public int getOrder() {
        return 0;
    }
}
