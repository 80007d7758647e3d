/*
 * Writes person records and their family data, with each public method marked @Transactional. The
 * save-or-update entry picks insert or update by whether a person id is given and maps the
 * combined command onto the matching save or update command. Each overload that takes a
 * FamilyCommand first writes the person, then fills a new Family from the command and hands it to
 * the repository. Calls between methods of this class bypass the Spring proxy, so they all run
 * inside the outer caller's transaction.
 */
package com.mirario.eams.system.person.app;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.fileinfo.app.FileInfoApp;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.person.app.command.FamilyCommand;
import com.mirario.eams.system.person.app.command.FamilyMemberCommand;
import com.mirario.eams.system.person.app.command.PersonPortraitCommand;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.app.command.PersonSaveOrUpdateCmd;
import com.mirario.eams.system.person.app.command.PersonUpdateCommand;
import com.mirario.eams.system.person.domain.model.ContactInfo;
import com.mirario.eams.system.person.domain.model.Family;
import com.mirario.eams.system.person.domain.model.FamilyMember;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PersonTransactionServiceImpl implements PersonTransactionService {

    @Autowired
    private PersonRepository personRepository;
    @Autowired
    private FileInfoApp fileInfoApp;

    @Autowired
    private ObjectMapper mapper;

    @Override
    @Transactional
    public PersonAssoc executeSaveOrUpdate(PersonSaveOrUpdateCmd personSaveOrUpdateCommand) {
        PersonAssoc person = null;
        // A non-null personId picks the update path: personId 42 becomes the update command's id,
        // person 42 is updated, and PersonAssoc(42) is returned. A null personId inserts a new
        // person and returns the id produced by the insert.
        if(personSaveOrUpdateCommand.getPersonId() != null){
            PersonUpdateCommand personUpdateCommand = mapper.map(personSaveOrUpdateCommand,PersonUpdateCommand.class);
            // The id and portrait are set by hand after mapping, so the update command carries
            // them whatever the mapper copies from the differently named personId.
            personUpdateCommand.setId(personSaveOrUpdateCommand.getPersonId());
            personUpdateCommand.setPortrait(personSaveOrUpdateCommand.getPortrait());
            executeUpdate(personUpdateCommand);
            person = new PersonAssoc(personSaveOrUpdateCommand.getPersonId());
        }else {
            PersonSaveCommand personSaveCommand = mapper.map(personSaveOrUpdateCommand,PersonSaveCommand.class);
            personSaveCommand.setPortrait(personSaveOrUpdateCommand.getPortrait());
            person = executeSave(personSaveCommand);
        }
        return person;
    }

    @Override
    @Transactional
    public PersonAssoc executeSaveOrUpdate(PersonSaveOrUpdateCmd personSaveOrUpdateCommand, FamilyCommand familyCommand) {
        PersonAssoc person = executeSaveOrUpdate(personSaveOrUpdateCommand);
        // The Family is built from the returned PersonAssoc and the command rather than loaded.
        // updateFamily runs in the same transaction as the person write, so a runtime failure
        // there also rolls back the person write.
        Family family = new Family(person);
        populateFamilyCommand(family,familyCommand);
        personRepository.updateFamily(family);
        return person;
    }

    @Transactional
    @Override
    public PersonAssoc executeSave(PersonSaveCommand personSaveCommand) {
        // The portrait file is saved first and its association set on the new model, then the
        // command's fields are mapped on and the row inserted. The returned PersonAssoc takes the
        // id the person holds after insert.
        Person person = personRepository.newModel();
        PersonPortraitCommand portraitCommand = personSaveCommand.getPortrait();
        FileInfoAssoc fileInfoAssoc = fileInfoApp.executeSave(portraitCommand);
        person.setPortraitAssoc(fileInfoAssoc);
        mapper.map(personSaveCommand,person);
        personRepository.insert(person);
        return new PersonAssoc(person.getId());
    }

    @Override
    @Transactional
    public PersonAssoc executeSave(PersonSaveCommand personSaveCommand, FamilyCommand familyCommand) {
        PersonAssoc person = executeSave(personSaveCommand);
        Family family = new Family(person);
        populateFamilyCommand(family,familyCommand);
        personRepository.updateFamily(family);
        return person;
    }

    @Override
    @Transactional
    public PersonAssoc executeUpdate(PersonUpdateCommand personUpdateCommand) {
        // The command's id must name an existing person, because the loaded object is used
        // directly.
        Person person = personRepository.getById(personUpdateCommand.getId());
        person.setId(personUpdateCommand.getId());
        // The portrait block runs only when a portrait is sent whose byte count is neither null
        // nor 0. If the person already has a portrait, that file record is updated through
        // fileInfoApp; otherwise a new one is saved.
        if(personUpdateCommand.getPortrait() != null &&
                personUpdateCommand.getPortrait().getBytes()!= null &&
                !personUpdateCommand.getPortrait().getBytes().equals(0l)){
            FileInfoAssoc fileInfoAssoc;
            FileInfoAssoc currentPortrait = person.getPortraitAssoc();
            if(currentPortrait == null){
                fileInfoAssoc = fileInfoApp.executeSave(personUpdateCommand.getPortrait());
            }else {
                fileInfoAssoc = fileInfoApp.executeUpdate(currentPortrait,personUpdateCommand.getPortrait());
            }
            person.setPortraitAssoc(fileInfoAssoc);
        }
        mapper.map(personUpdateCommand,person);
        personRepository.update(person);
        return new PersonAssoc(person.getId());
    }

    @Override
    @Transactional
    public PersonAssoc executeUpdate(PersonUpdateCommand personUpdateCommand, FamilyCommand familyCommand) {
        PersonAssoc person = executeUpdate(personUpdateCommand);
        Family family = new Family(person);
        populateFamilyCommand(family,familyCommand);
        personRepository.updateFamily(family);
        return person;
    }

    /**
     * familyCommand must be non-null. getMembers parses the member JSON anew on this call, and
     * blank JSON yields no members. Members that are equal under FamilyMember's equals/hashCode
     * collapse into one in the HashSet.
     */
    private void populateFamilyCommand(Family family,FamilyCommand familyCommand){
        family.setContactInfo(mapper.map(familyCommand.getFamilyContactInfo(), ContactInfo.class));
        Set<FamilyMember> familyMembers = new HashSet<>();
        for (FamilyMemberCommand familyMemberCommand: familyCommand.getMembers()){
            familyMembers.add(mapper.map(familyMemberCommand,FamilyMember.class));
        }
        family.setMembers(familyMembers);
    }

}
