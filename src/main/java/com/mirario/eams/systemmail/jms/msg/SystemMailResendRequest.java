/*
 * Carries only the reference to a recorded mail, not its content. The resend executor collects
 * these references from one batch, merges equal ones, and resends them in one call.
 */
package com.mirario.eams.systemmail.jms.msg;

import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;

/**
 * Send a recorded system mail again.
 */
public class SystemMailResendRequest extends SystemMailRequest {

    private static final long serialVersionUID = -5567104914771460829L;

    /**
     * Final and set only by the constructor, so the request cannot change after it is queued.
     */
    private final SystemMailAssoc systemMailAssoc;

    public SystemMailResendRequest(SystemMailAssoc systemMailAssoc) {
        this.systemMailAssoc = systemMailAssoc;
    }

    public SystemMailAssoc getSystemMailAssoc() {
        return systemMailAssoc;
    }
}
