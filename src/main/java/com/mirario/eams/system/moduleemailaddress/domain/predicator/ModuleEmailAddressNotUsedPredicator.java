/*
 * Fails a deletion when any of the given email addresses is still referenced, according to the
 * repository's isReferencedByStdAltEmailSendCfg check.
 */
package com.mirario.eams.system.moduleemailaddress.domain.predicator;

import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.infras.validation.SimplePredicator;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.repo.ModuleEmailAddressRepository;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component

public class ModuleEmailAddressNotUsedPredicator implements SimplePredicator<Collection<ModuleEmailAddressAssoc>> {

    @Autowired
    protected ModuleEmailAddressRepository moduleEmailAddressRepository;

    @Override
    public boolean predicate(Collection<ModuleEmailAddressAssoc> emailAddressAssocs, Errors errors) {
        // When a reference is found, adds one I18nMessage to errors and returns false, so the
        // guard stops there; otherwise errors is left untouched.
        if (moduleEmailAddressRepository.isReferencedByStdAltEmailSendCfg(emailAddressAssocs)) {
            errors.addError(new I18nMessage("要删除的邮箱地址已经被使用"));
            return false;
        }
        return true;
    }
}
