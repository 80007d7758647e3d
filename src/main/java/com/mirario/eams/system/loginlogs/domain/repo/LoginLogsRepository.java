/*
 * Repository contract for login logs that both creates new models and stores them, using
 * LoginLogsAssoc as the association type. It also exposes getPersonIds.
 */
package com.mirario.eams.system.loginlogs.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogs;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc;

import java.util.List;

public interface LoginLogsRepository
        extends RootModelFactory<LoginLogs>, RootEntityRepository<LoginLogs, LoginLogsAssoc> {
    List<Long> getPersonIds();

}
