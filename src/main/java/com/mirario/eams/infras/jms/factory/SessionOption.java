/*
 * Mutable settings for SessionFactory, defaulting to a non-transacted session with automatic
 * acknowledgement.
 */
package com.mirario.eams.infras.jms.factory;

import javax.jms.Session;

public class SessionOption {

    private boolean transacted;
    private int acknowledgeMode = Session.AUTO_ACKNOWLEDGE;

    public boolean isTransacted() {
        return transacted;
    }

    /**
     * Under JMS, a transacted session ignores the acknowledge mode.
     */
    public void setTransacted(boolean transacted) {
        this.transacted = transacted;
    }

    public int getAcknowledgeMode() {
        return acknowledgeMode;
    }

    public void setAcknowledgeMode(int acknowledgeMode) {
        this.acknowledgeMode = acknowledgeMode;
    }
}
