package com.mirario.eams.system.person.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.person.app.viewmodel.PersonPrivacyVm;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

/**
 * Typed contract for PersonPrivacyVm views of Person objects keyed by PersonAssoc;
 * PersonPrivacyVmFactoryImpl masks the ID card number in them.
 */
public interface PersonPrivacyVmFactory extends ViewModelFactory<Person, PersonAssoc, PersonPrivacyVm> {
}
