/*
 * Mutable holder for one test send: a biz-type assoc, a module string and one Letter.
 * SystemMailAppImpl.testSend reads all three and passes them to the mail sender unchanged.
 */
package com.mirario.eams.systemmail.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;

public class SystemMailSendCmd {

    private BizTypeAssoc bizTypeAssoc;

    private String module;

    private Letter letter;

    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Letter getLetter() {
        return letter;
    }

    public void setLetter(Letter letter) {
        this.letter = letter;
    }
}
