/*
 * Refers to a login log by its Long id alone, handing the id to AssociationBase.
 */
package com.mirario.eams.system.loginlogs.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class LoginLogsAssoc extends AssociationBase implements Association<LoginLogs> {
    public LoginLogsAssoc(Long id) {
        super(id);
    }
}
