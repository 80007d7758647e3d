/*
 * Spring component that fronts the person use cases. Saves and updates with family data go
 * unchanged to PersonTransactionService, where the transactions are declared. Portrait replacement
 * and queries are done here directly against the repository, FileInfoApp and the view-model
 * factory. All four collaborators arrive only through the @Autowired setters, so an instance built
 * with new has them null.
 */
package com.mirario.eams.system.person.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.system.fileinfo.app.FileInfoApp;
import com.mirario.eams.system.person.app.command.FamilyCommand;
import com.mirario.eams.system.person.app.command.PersonQueryCommand;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.app.command.PersonUpdateCommand;
import com.mirario.eams.system.person.app.command.PortraitUpdateCommand;
import com.mirario.eams.system.person.app.viewmodel.PersonDeepVm;
import com.mirario.eams.system.person.app.viewmodel.factory.PersonDeepVmFactory;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonCommandExecutorImpl implements PersonCommandExecutor {

    private PersonRepository personRepository;
    private PersonDeepVmFactory personDeepVmFactory;
    private PersonTransactionService personTransactionService;
    private FileInfoApp fileInfoApp;

    @Override
    public void executeSave(PersonSaveCommand personSaveCommand, FamilyCommand familyCommand) {
        personTransactionService.executeSave(personSaveCommand , familyCommand);
    }

    @Override
    public void executeUpdate(PersonUpdateCommand personUpdateCommand, FamilyCommand familyCommand) {
        personTransactionService.executeUpdate(personUpdateCommand , familyCommand);
    }

    @Override
    public void executeUpdate(PortraitUpdateCommand portraitUpdateCommand) {
        // Loads the person by the id PortraitUpdateCommand inherits, then passes its current
        // portrait association and the new portrait to fileInfoApp. The person is not saved again,
        // whatever fileInfoApp returns is not used, and no transaction is declared on this method.
        Person person = personRepository.getById(portraitUpdateCommand.getId());
        fileInfoApp.executeUpdate(person.getPortraitAssoc(),portraitUpdateCommand.getPortrait());
    }

    @Override
    public List<PersonDeepVm> executeQuery(PersonQueryCommand command) {
        // The result of advanceQuery is cast to PageList, so the repository must return a PageList
        // here or a ClassCastException follows.
        PageList<Person> persons = (PageList<Person>) personRepository.advanceQuery( command );
        // The factory converts the whole page of Person objects in one call, and replaceDatas puts
        // them in place of the Person data, so the caller receives the page as PersonDeepVm
        // objects.
        return persons.replaceDatas(personDeepVmFactory.create(persons));
    }

    @Autowired
    public void setPersonRepository(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }

    @Autowired
    public void setPersonDeepVmFactory(PersonDeepVmFactory personDeepVmFactory) {
        this.personDeepVmFactory = personDeepVmFactory;
    }

    @Autowired
    public void setPersonTransactionService(PersonTransactionService personTransactionService) {
        this.personTransactionService = personTransactionService;
    }

    @Autowired
    public void setFileInfoApp(FileInfoApp fileInfoApp) {
        this.fileInfoApp = fileInfoApp;
    }
}
