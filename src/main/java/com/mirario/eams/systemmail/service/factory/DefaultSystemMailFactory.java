/*
 * Builds a SystemMail for a single letter. It takes a wired model from
 * SystemMailRepository.newModel and sets the business type, module and letter. It then stamps the
 * sender address and display name from the given config.
 */
package com.mirario.eams.systemmail.service.factory;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;
import com.mirario.eams.systemmail.service.SystemMailSenderConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DefaultSystemMailFactory implements SystemMailFactory {

    private SystemMailRepository systemMailRepository;

    @Override
    public SystemMail createSystemMail(
            BizTypeAssoc bizTypeAssoc,
            String module,
            SystemMailSenderConfig systemMailSenderConfig,
            Letter letter) {

        // Uses newModel rather than constructing SystemMailModel directly, so the repository
        // reference gets wired into the model.
        SystemMail systemMail = systemMailRepository.newModel();
        systemMail.setBizTypeAssoc(bizTypeAssoc);
        systemMail.setModule(module);
        systemMail.setLetter(letter);
        // Sender fields come from the config, not the letter, so all mails created with one config
        // share the same from and fromPersonal. The success, send time and error fields are left
        // untouched here.
        systemMail.setFrom(systemMailSenderConfig.getFrom());
        systemMail.setFromPersonal(systemMailSenderConfig.getFromPersonal());

        return systemMail;
    }

    @Autowired
    public void setSystemMailRepository(SystemMailRepository systemMailRepository) {
        this.systemMailRepository = systemMailRepository;
    }
}
