/*
 * Builds PersonPrivacyVm views through ShallowViewModelFactory and then replaces each view's ID
 * card number with the string StringMaskStrategy returns for it. Both the single and the list
 * overload of create mask after the superclass has built the views, so callers of either get
 * masked numbers.
 */
package com.mirario.eams.system.person.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.util.StringMaskStrategy;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.person.app.viewmodel.PersonPrivacyVm;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonPrivacyVmFactoryImpl extends ShallowViewModelFactory<Person, PersonAssoc, PersonPrivacyVm> implements PersonPrivacyVmFactory {

    private PersonRepository personRepository;
    
    private StringMaskStrategy stringMaskStrategy;

    public RootEntityRepository<Person, PersonAssoc> getRepository() {
        return personRepository;
    }

    public Class<PersonPrivacyVm> getVmClass() {
        return PersonPrivacyVm.class;
    }

    @Override
    public PersonPrivacyVm create(Person domainObject) {
    		PersonPrivacyVm personPrivacyVm = super.create(domainObject);
    		// Masking works on the value already copied into the view, so the Person passed in
    		// keeps its unmasked number.
    		personPrivacyVm.setIdCardNumber(stringMaskStrategy.getMaskedString(personPrivacyVm.getIdCardNumber()));
        return personPrivacyVm;
    }

    @Override
    public List<PersonPrivacyVm> create(List<Person> domainObjectList) {
    		List<PersonPrivacyVm> personPrivacyVms = super.create(domainObjectList);
    		// forEach changes the views in place, and the list returned is the same one
    		// super.create produced.
    		personPrivacyVms.stream().forEach(p -> p.setIdCardNumber(stringMaskStrategy.getMaskedString(p.getIdCardNumber())));
        return personPrivacyVms;
    }

    @Autowired
    public void setPersonRepository(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }

	@Autowired
	public void setStringMaskStrategy(StringMaskStrategy stringMaskStrategy) {
		this.stringMaskStrategy = stringMaskStrategy;
	}
    
}
