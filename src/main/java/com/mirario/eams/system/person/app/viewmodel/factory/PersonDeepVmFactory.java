package com.mirario.eams.system.person.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.person.app.viewmodel.PersonDeepVm;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

/**
 * Typed contract for building PersonDeepVm views from Person objects identified by PersonAssoc;
 * PersonDeepVmFactoryImpl is its Spring implementation.
 */
public interface PersonDeepVmFactory extends ViewModelFactory<Person, PersonAssoc, PersonDeepVm> {
}
