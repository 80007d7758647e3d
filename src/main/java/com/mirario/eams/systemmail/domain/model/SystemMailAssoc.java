/*
 * Id-only reference to a SystemMail, used as the association key by SystemMailRepository and by
 * the resend methods of SystemMailSender.
 */
package com.mirario.eams.systemmail.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class SystemMailAssoc extends AssociationBase
        implements Association<SystemMail> {

    private static final long serialVersionUID = -6482989509600173394L;

    public SystemMailAssoc(Long id) {
        super(id);
    }
}
