/*
 * Spring repository that plugs SystemMailMapper into the generic root-entity repository and
 * creates SystemMailModel instances. Each model it creates or wires gets a reference to this
 * repository bean taken from the application context.
 */
package com.mirario.eams.systemmail.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.model.SystemMailModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class SystemMailRepositoryImpl
        extends AbstractRootEntityRepository<SystemMail, SystemMailAssoc>
        implements SystemMailRepository {

    @Autowired private SystemMailMapper systemMailMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return systemMailMapper;
    }

    @Override
    public SystemMail newModel() {
        final SystemMailModel systemMailModel = new SystemMailModel();
        // DefaultSystemMailFactory creates every new mail through newModel, so this wiring runs
        // for each one and the model never starts without its repository.
        wireSpringBeans(systemMailModel);
        return systemMailModel;
    }

    @Override
    protected void wireSpringBeans(SystemMail domainObject) {
        // Cast assumes every SystemMail given here is a SystemMailModel; any other implementation
        // makes it throw ClassCastException.
        final SystemMailModel model = (SystemMailModel) domainObject;
        // Fetches the bean registered under this class from the context rather than passing this,
        // so the model holds the container's bean.
        model.setSystemMailRepository(applicationContext.getBean(this.getClass()));
    }
}
