package com.mirario.eams.system.person.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.person.app.viewmodel.PersonVm;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

/**
 * Typed contract for building PersonVm views from Person objects identified by PersonAssoc,
 * implemented by PersonVmFactoryImpl.
 */
public interface PersonVmFactory extends ViewModelFactory<Person, PersonAssoc, PersonVm> {
}
