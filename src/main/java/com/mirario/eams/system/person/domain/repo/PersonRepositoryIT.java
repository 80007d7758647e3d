/*
 * Integration tests for PersonRepository, run against a database prepared by the
 * FlywayIntegrationTests base, where the rows with ids 1, 2 and 3 must exist at the start. The
 * tests read seed rows, then insert, update and delete persons made by PersonTestFactory, and save
 * a family with two members and read it back. One chain is ordered through dependsOnMethods:
 * insert, update, deleteById, deleteByIds, updateFamily, getByIdentifications. The chain passes
 * the id of the person it last created through lastInsertPersonId.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.person.domain.model.ContactInfo;
import com.mirario.eams.system.person.domain.model.Family;
import com.mirario.eams.system.person.domain.model.FamilyMember;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.javatuples.Pair;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"PersonRepositoryIT"})
public class PersonRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private PersonRepository personRepository;

    @Autowired
    private PersonTestFactory personTestFactory;

    // Id of the person most recently inserted by the chained tests; testUpdate and testDeleteById
    // work on the row that testInsert stored here.
    private Long lastInsertPersonId;

    // Reads seed person 1 and expects its names, its contact info and exactly one family with a
    // member list.
    public void testGetById () {
        Person person = personRepository.getById(1L);
        Assert.assertNotNull(person.getId());
        Assert.assertNotNull(person.getNameZh());
        Assert.assertNotNull(person.getNameEn());
        Assert.assertNotNull(person.getContactInfo());

        List<Family> families = personRepository.getFamily(Collections.singleton(new PersonAssoc(1L)));
        Assert.assertEquals(families.size(), 1);
        Assert.assertNotNull(families.get(0).getMembers());
    }

    // Expects both seed rows 2 and 3, so it must run before testDeleteByIds removes them.
    public void testGetByIds () {
        List<Person> persons = personRepository.getByIds(new Long[] {2L, 3L});
        Assert.assertEquals(persons.size(), 2);
    }

    // The equality check with a false identity check shows getById builds a new object whose
    // equals compares field values, not the cached instance.
    public void testInsert() {
        Person person = personTestFactory.newRandomAndInsert();
        lastInsertPersonId = person.getId();
        Person resultPerson = personRepository.getById(person.getId());
        Assert.assertEquals(resultPerson, person);
        Assert.assertFalse(resultPerson == person);
        Assert.assertEquals(resultPerson.getContactInfo(), person.getContactInfo());
    }

    // Replaces the whole ContactInfo value and checks that update stores it, by reading the row
    // back.
    @Test(dependsOnMethods = "testInsert")
    public void testUpdate() {
        Person person = personRepository.getById(lastInsertPersonId);
        person.setContactInfo(new ContactInfo("email@11", "1100", "11", "地址11", "2000011", "7790", "examplecorp"));
        personRepository.update(person);

        Person resultPerson = personRepository.getById(person.getId());
        Assert.assertEquals(resultPerson, person);
        Assert.assertFalse(resultPerson == person);
        Assert.assertEquals(resultPerson.getContactInfo(), person.getContactInfo());
    }

    // After deletion, getById is expected to return null rather than throw.
    @Test(dependsOnMethods = "testUpdate")
    public void testDeleteById() {
        personRepository.deleteById(lastInsertPersonId);
        Person person = personRepository.getById(lastInsertPersonId);
        Assert.assertNull(person);
    }

    // Deletes the new person along with seed rows 2 and 3, so the expected count of 3 needs all
    // three rows to exist at this point; getByIds on the same ids then returns an empty list.
    @Test(dependsOnMethods = "testDeleteById")
    public void testDeleteByIds() {
        Person person = personTestFactory.newRandomAndInsert();
        lastInsertPersonId = person.getId();

        Long[] ids = {person.getId(), 2L, 3L};
        int deleteResult = personRepository.deleteByIds(ids);
        Assert.assertEquals(deleteResult, 3);
        List<Person> persons = personRepository.getByIds(ids);
        Assert.assertTrue(persons.isEmpty());
    }

    // Saves a family with family-level contact info and two members, then reads it back by the
    // owning person.
    @Test(dependsOnMethods = "testDeleteByIds")
    public void testUpdateFamily() {
        Person person = personTestFactory.newRandomAndInsert();
        lastInsertPersonId = person.getId();

        Family family = new Family(new PersonAssoc(person.getId()));
        family.setContactInfo(new ContactInfo("email@2", "200", "2", "地址2", "200002", "7790", "examplecorp"));

        FamilyMember member1 = new FamilyMember("Marry", "女儿");
        member1.setContactInfo(new ContactInfo("email@3", "300", "3", "地址3", "200003", "7790", "examplecorp"));
        FamilyMember member2 = new FamilyMember("Jack", "Son");
        member2.setContactInfo(new ContactInfo("email@4", "400", "4", "地址4", "200004", "7790", "examplecorp"));
        family.getMembers().add(member1);
        family.getMembers().add(member2);

        personRepository.updateFamily(family);

        List<Family> families = personRepository.getFamily(Collections.singleton(new PersonAssoc(person.getId())));
        Assert.assertNotEquals(families.size(), 0);
        Assert.assertEquals(families.get(0).getContactInfo(), family.getContactInfo());
        // List equality compares in order, so getFamily has to return the members in the order
        // they were added, and each member must compare equal after the round trip.
        Assert.assertEquals(families.get(0).getMembers(), family.getMembers());
    }

    @Test(dependsOnMethods = "testUpdateFamily")
    public void testGetByIdentifications() {
        Person person1 = personTestFactory.newRandomAndInsert();
        Person person2 = personTestFactory.newRandomAndInsert();
        if (person1.getIdCardNumber().equals(person2.getIdCardNumber())) {
            // 使用随机生成的样本可能一样，这里手动构造一个不一样的
            person2.setIdCardNumber(person2.getIdCardNumber() + "x");
        }
        List<Person> personList = new ArrayList<>();
        personList.add(person1);
        personList.add(person2);
        // Collectors.toMap throws IllegalStateException on a duplicate key, which is why the two
        // id card numbers are made distinct above; the raw Pair keys compare by value.
        Map<Pair<IdCardTypeAssoc, String>, Person> idCard2Person = personList.stream().collect(Collectors.toMap(p -> new Pair(
                p.getIdCardTypeAssoc(), p.getIdCardNumber()
        ), Function.identity()));
        Set<Pair<IdCardTypeAssoc, String>> idCardTypeAndNumberSet = personList.stream().map(
                p -> new Pair<>(p.getIdCardTypeAssoc(), p.getIdCardNumber())
        ).collect(Collectors.toSet());

        // Looks up both persons in one call by their (id card type, number) pairs; for two
        // distinct pairs, two rows are expected back.
        List<Person> newPersonList = personRepository.getByIdentifications(idCardTypeAndNumberSet);
        Assert.assertEquals(personList.size(), newPersonList.size());

        for (Person newPerson : newPersonList) {
            // A new Pair finds the map entry only because Pair compares its elements by value; a
            // null lookup means the repository returned a person that was not asked for.
            Person realPerson = idCard2Person.get(new Pair(newPerson.getIdCardTypeAssoc(), newPerson.getIdCardNumber()));
            Assert.assertNotNull(realPerson);
            Assert.assertEquals(realPerson.getId(), newPerson.getId());
        }
    }
}
