/*
 * Spring component that builds Person models for tests with random alphabetic names, contact
 * fields and id card number, a fixed id card type and gender (id 1) and a birthday of today. Each
 * newRandom call also inserts a fresh Nation and a fresh Country base code through
 * BaseCodeTestFactory, so even the unsaved variant writes rows to the database. newRandomAndInsert
 * then stores the person as well.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.basecodes.domain.model.Country;
import com.mirario.eams.system.basecodes.domain.model.CountryAssoc;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.basecodes.domain.model.Nation;
import com.mirario.eams.system.basecodes.domain.model.NationAssoc;
import com.mirario.eams.system.person.domain.model.ContactInfo;
import com.mirario.eams.system.person.domain.model.Person;

import org.apache.commons.lang3.RandomStringUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonTestFactory implements DomainTestFactory<Person> {

    @Autowired
    private PersonRepository personRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public Person newRandom() {
        // Starts from the repository's own newModel, so any defaults it sets stay unless
        // overwritten below.
        Person person = personRepository.newModel();

        person.setNameZh(RandomStringUtils.randomAlphabetic(10));
        person.setNameEn(RandomStringUtils.randomAlphabetic(10));
        person.setBirthday(LocalDate.now());
        person.setIdCardTypeAssoc(new IdCardTypeAssoc(1L));
        // Eighteen random letters make duplicates unlikely but possible; PersonRepositoryIT guards
        // against this when it needs two distinct numbers.
        person.setIdCardNumber(RandomStringUtils.randomAlphabetic(18));
        person.setGenderAssoc(new GenderAssoc(1L));
        person.setNationAssoc(new NationAssoc(baseCodeTestFactory.newRandomAndInsert(Nation.class).getId()));
        person.setCountryAssoc(new CountryAssoc(baseCodeTestFactory.newRandomAndInsert(Country.class).getId()));
        person.setContactInfo(new ContactInfo(
                RandomStringUtils.randomAlphabetic(10),
                RandomStringUtils.randomAlphabetic(10),
                RandomStringUtils.randomAlphabetic(10),
                RandomStringUtils.randomAlphabetic(10),
                RandomStringUtils.randomAlphabetic(10),
                RandomStringUtils.randomAlphabetic(10),
                RandomStringUtils.randomAlphabetic(10)));

        return person;
    }

    @Override
    public Person newRandomAndInsert() {
        Person person = newRandom();
        personRepository.insert(person);
        return person;
    }
}
