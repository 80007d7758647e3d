/*
 * Repository contract for SystemMail, keyed by SystemMailAssoc. It also declares the factory
 * method newModel that creates fresh SystemMail instances.
 */
package com.mirario.eams.systemmail.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;

public interface SystemMailRepository
        extends RootEntityRepository<SystemMail, SystemMailAssoc>, RootModelFactory<SystemMail> {

}
