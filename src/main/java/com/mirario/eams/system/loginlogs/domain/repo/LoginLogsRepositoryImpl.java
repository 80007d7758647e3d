/*
 * Spring repository that backs the login log contract with LoginLogsMapper. The generic base class
 * reaches the mapper through getRootEntityMapper. newModel returns models already wired to save
 * and delete themselves, and getPersonIds delegates straight to the mapper.
 */
package com.mirario.eams.system.loginlogs.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogs;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogsModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class LoginLogsRepositoryImpl
        extends AbstractRootEntityRepository<LoginLogs, LoginLogsAssoc> implements LoginLogsRepository {

    @Autowired
    protected LoginLogsMapper loginLogsMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return loginLogsMapper;
    }

    @Override
    public LoginLogs newModel() {
        LoginLogsModel loginLogsModel = new LoginLogsModel();
        wireSpringBeans(loginLogsModel);
        return loginLogsModel;
    }

    @Override
    protected void wireSpringBeans(LoginLogs domainObject) {
        LoginLogsModel model = (LoginLogsModel) domainObject;
        // Gives the model the bean registered for this class in the application context, not this
        // object itself. The cast throws ClassCastException for any LoginLogs that is not a
        // LoginLogsModel.
        model.setLoginLogsRepository(applicationContext.getBean(this.getClass()));
    }

    @Override
    public List<Long> getPersonIds() {
        return loginLogsMapper.getPersonIds();
    }


}
