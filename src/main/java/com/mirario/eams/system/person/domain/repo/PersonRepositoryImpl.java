/*
 * Stores and loads persons through PersonMapper on top of the generic root entity repository.
 * Writes keep the person row and its tag and family-member rows in step: insert assigns the id and
 * then adds tag rows, update clears and rewrites tags, and delete clears join rows and then
 * announces the removed portrait files by event. Reads can fill each person's tag set from a
 * separate tag query. The mapper comes by setter injection and the publisher through Spring's
 * ApplicationEventPublisherAware callback.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.fileinfo.event.FileDeleteEvent;
import com.mirario.eams.system.person.domain.model.Family;
import com.mirario.eams.system.person.domain.model.FamilyMember;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.model.PersonModel;
import com.mirario.eams.system.tag.domain.model.TagAssoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.javatuples.Pair;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class PersonRepositoryImpl extends AbstractRootEntityRepository<Person, PersonAssoc> implements PersonRepository, ApplicationEventPublisherAware {

    private PersonMapper personMapper;
    private ApplicationEventPublisher publisher;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return personMapper;
    }

    @Override
    public Person newModel() {
        return new PersonModel();
    }

    /**
     * Rejects a person that already has an id, then takes a new id from the mapper and sets it on
     * the person before the row insert, so tag rows can use it and the caller sees it afterwards.
     * Only the person row count is returned; tag rows are not counted.
     */
    @Override
    @Transactional
    @Loggable
    public int insert(Person person) {
        if (person.getId() != null) {
            throw new IllegalArgumentException("person.id is not null, cannot execute insertion");
        }
        Long personId = personMapper.nextId();
        person.setId(personId);

        int insertResult = personMapper.insert(personId, person);

        for (TagAssoc tagAssoc : person.getTagAssocs()) {
            personMapper.insertTagAssoc(personId, tagAssoc.getId());
        }

        return insertResult;
    }

    /**
     * Requires an id. Tag and family-member rows for this person are deleted first, and only tags
     * are written back, so family members have to be re-added through updateFamily. The base class
     * updates the person row last and its count is returned.
     */
    @Override
    @Transactional
    @Loggable
    public int update(Person person) {
        if (person.getId() == null) {
            throw new IllegalArgumentException("person.id is null, cannot execute update");
        }

        Long[] personIds = new Long[]{person.getId()};
        personMapper.deleteTagAssocs(personIds);
        personMapper.deleteFamilyMembers(personIds);

        for (TagAssoc tagAssoc : person.getTagAssocs()) {
            personMapper.insertTagAssoc(person.getId(), tagAssoc.getId());
        }

        return super.update(person);
    }

    /**
     * Needs personAssoc because its id keys every member row. The count adds the family update to
     * one insert per member, so a family row update of 1 plus three member inserts returns 4.
     */
    @Override
    @Transactional
    @Loggable
    public int updateFamily(Family family) {
        if (family.getPersonAssoc() == null) {
            throw new IllegalArgumentException("family.personAssoc cannot be null");
        }

        int count = personMapper.updateFamily(family);

        for (FamilyMember familyMember : family.getMembers()) {
            count += personMapper.insertFamilyMember(family.getPersonAssoc().getId(), familyMember);
        }

        return count;
    }

    /**
     * Portrait ids are read before anything is deleted, because the persons can no longer be
     * loaded afterwards. Join rows go first, then the base class deletes the person rows. The
     * FileDeleteEvent is published only after that and carries the collected ids, which is an
     * empty set when no one had a portrait.
     */
    @Override
    @Transactional
    @Loggable
    public int deleteByIds(Long[] ids) {
        // 获取照片附件id
        Set<Long> portraitIds = this.getByIds(ids).stream()
                .filter(model -> model.getPortraitAssoc() != null)
                .map(model -> model.getPortraitAssoc().getId())
                .collect(Collectors.toSet());
        personMapper.deleteTagAssocs(ids);
        personMapper.deleteFamilyMembers(ids);
        int res = super.deleteByIds(ids);
        // 发布删除附件的event
        publisher.publishEvent(new FileDeleteEvent(this, portraitIds));
        return res;
    }

    /**
     * No holder of the card means unique. Otherwise it is unique only when the holder equals the
     * given assoc, so a person can be saved again with their own card; a null assoc gives false on
     * any match.
     */
    @Override
    public boolean isUnique(PersonAssoc personAssoc, IdCardTypeAssoc idCardTypeAssoc, String idCardNumber) {
        Person person = getByIdentification(idCardTypeAssoc, idCardNumber);

        if (person == null) {
            return true;
        }

        return new PersonAssoc(person.getId()).equals(personAssoc);
    }

    /**
     * Runs the base query, then has the base class fill collection properties on the result.
     */
    @Override
    public List<Person> advanceQuery(QueryCommand queryCommand) {
        List<Person> persons = super.advanceQuery(queryCommand);
        assembleCollectionPropertyInThousand(persons);
        return persons;
    }

    /**
     * Loads tags for all the given persons in one fetchTags call, indexes the persons by id and
     * adds a TagAssoc to the person matching each row's personId. The tag id is cast to Number
     * first because the row map holds whatever numeric type the driver returns. Tags are added to
     * the existing set, not swapped in, and a null or empty list does nothing.
     */
    protected void assembleCollectionProperty(List<Person> domainObjectList) {
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }
        // 装配标签
        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        List<HashMap> tags = personMapper.fetchTags(ids);
        Map<Long, Person> idMap = RootHelper.createIdMap(domainObjectList);
        DomainAssembleHelper.assembleJoinProperty(idMap, tags, "personId", "tagId",
                (person, tagId) -> person.getTagAssocs().add(new TagAssoc(((Number) tagId).longValue())));
    }

    /**
     * Null or empty input returns an empty list without running a query.
     */
    @Override
    public List<Family> getFamily(Collection<PersonAssoc> personAssocs) {
        if (CollectionUtils.isEmpty(personAssocs)) {
            return Collections.emptyList();
        }
        return personMapper.getFamily(RootHelper.collectAssocIds(personAssocs));
    }

    /**
     * A card type is required, and the number goes to the query unchanged.
     */
    @Override
    public Person getByIdentification(IdCardTypeAssoc idCardTypeAssoc, String idCardNumber) {
        if (idCardTypeAssoc == null) {
            throw new IllegalArgumentException("idCardType is null");
        }
        return personMapper.getByIdentification(idCardTypeAssoc.getId(), idCardNumber);
    }

    /**
     * Null or empty input returns an empty list. The pairs are copied into a list for
     * Repeater.consumeEach1000; each collection it passes back is turned into a set again for the
     * mapper, and all results go into one list.
     */
    @Override
    public List<Person> getByIdentifications(Set<Pair<IdCardTypeAssoc, String>> idCardNumberPairs) {
        if (CollectionUtils.isEmpty(idCardNumberPairs)) {
            return Collections.emptyList();
        }
        List<Person> personList = new ArrayList<>();
        Repeater.consumeEach1000(idCardNumberPairs.stream().collect(Collectors.toList()),
                subIdCardNumberPairs -> personList.addAll(personMapper.getByIdentifications(subIdCardNumberPairs.stream().collect(Collectors.toSet()))));
        return personList;
    }

    @Override
    public List<Person> getAll() {
        return personMapper.getAll();
    }

    @Override
    public Long nextId() {
        return personMapper.nextId();
    }

    @Override
    public int insertBatch(List<PersonModel> personModels) {
        return personMapper.insertBatch(personModels);
    }

    @Autowired
    public void setPersonMapper(PersonMapper personMapper) {
        this.personMapper = personMapper;
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        this.publisher = applicationEventPublisher;
    }

    @Override
    public String getNameZh(Long id) {
        return personMapper.getNameZh(id);
    }

}
