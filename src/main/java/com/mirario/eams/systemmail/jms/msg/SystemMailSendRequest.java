/*
 * Immutable send request: business type, module and letter are fixed at construction and
 * serialized with the request. The send executor groups requests whose business type and module
 * are equal, so the equals of those two values decides which letters go out in one send call.
 */
package com.mirario.eams.systemmail.jms.msg;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;

/**
 * Send one letter under the given business type and module.
 */
public class SystemMailSendRequest extends SystemMailRequest {

    private static final long serialVersionUID = 2877150930187312815L;

    private final BizTypeAssoc bizTypeAssoc;
    private final String module;
    private final Letter letter;

    public SystemMailSendRequest(BizTypeAssoc bizTypeAssoc, String module, Letter letter) {
        this.bizTypeAssoc = bizTypeAssoc;
        this.module = module;
        this.letter = letter;
    }

    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    public String getModule() {
        return module;
    }

    public Letter getLetter() {
        return letter;
    }
}
