/*
 * Application entry points for staff records: create or update a person together with family data,
 * query people as view models, and replace only a person's portrait.
 */
package com.mirario.eams.system.person.app;

import com.mirario.eams.system.person.app.command.FamilyCommand;
import com.mirario.eams.system.person.app.command.PersonQueryCommand;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.app.command.PersonUpdateCommand;
import com.mirario.eams.system.person.app.command.PortraitUpdateCommand;
import com.mirario.eams.system.person.app.viewmodel.PersonDeepVm;

import java.util.List;

public interface PersonCommandExecutor {

    // 创建教工（还包括了家庭信息）
    void executeSave(PersonSaveCommand command, FamilyCommand familyCommand);

    // 更新教工（还包括了家庭信息）
    void executeUpdate(PersonUpdateCommand command, FamilyCommand familyCommand);

    List<PersonDeepVm> executeQuery(PersonQueryCommand command);

    /**
     * Overload that changes just the portrait, apart from the full update above.
     */
    void executeUpdate(PortraitUpdateCommand command);

}
