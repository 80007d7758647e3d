/*
 * Persistence contract for persons: generic root entity operations keyed by PersonAssoc, a factory
 * for new models, and extra family, identity card, batch and name operations.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.person.domain.model.Family;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.model.PersonModel;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.javatuples.Pair;

public interface PersonRepository extends RootEntityRepository<Person, PersonAssoc>, RootModelFactory<Person> {

    int updateFamily(Family family);

    /**
     * True when no person holds this card, or when the holder is the given personAssoc.
     */
    boolean isUnique(PersonAssoc personAssoc, IdCardTypeAssoc idCardTypeAssoc, String idCardNumber);

    List<Family> getFamily(Collection<PersonAssoc> personAssocs);

    Person getByIdentification(IdCardTypeAssoc idCardTypeAssoc, String idCardNumber);

    List<Person> getByIdentifications(Set<Pair<IdCardTypeAssoc, String>> idCardNumberPairs);

    List<Person> getAll();

    /**
     * Returns a new id from the mapper, the same source insert uses.
     */
    Long nextId();

    int insertBatch(List<PersonModel> personModels);

    String getNameZh(Long personId);
}
