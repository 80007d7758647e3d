/*
 * Builds update commands by loading the referenced persons through the repository, which is
 * injected by the setter, and wrapping each one in a PersonUpdateCmdModel that keeps it as a
 * snapshot.
 */
package com.mirario.eams.system.person.domain.update.command;

import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonUpdateCmdFactoryImpl implements PersonUpdateCmdFactory {

    private PersonRepository personRepository;

    @Override
    public List<PersonUpdateCmd> generate(Collection<PersonAssoc> personAssocs) {
        // Null or empty input returns an immutable empty list without a repository call.
        if(CollectionUtils.isEmpty(personAssocs)){
            return Collections.emptyList();
        }
        List<Person> persons = personRepository.getByAssocs(personAssocs);
        // One command per person the repository returns, in its order; a reference it does not
        // find yields no command.
        return persons.stream().map(s -> new PersonUpdateCmdModel(s)).collect(Collectors.toList());
    }

    @Autowired
    public void setPersonRepository(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }
}
