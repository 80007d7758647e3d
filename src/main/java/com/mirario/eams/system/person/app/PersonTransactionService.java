package com.mirario.eams.system.person.app;

import com.mirario.eams.system.person.app.command.FamilyCommand;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.app.command.PersonSaveOrUpdateCmd;
import com.mirario.eams.system.person.app.command.PersonUpdateCommand;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

/**
 * Transactional write operations for persons; every method returns the person's key so callers can
 * attach related data.
 */
public interface PersonTransactionService {


    /**
     * 执行 更新或添加人员信息
     * @param personSaveOrUpdateCommand 人员信息
     * @return PersonAssoc 人员的主键
     */
    PersonAssoc executeSaveOrUpdate(PersonSaveOrUpdateCmd personSaveOrUpdateCommand);

    /**
     * 执行 更新或添加人员及家庭信息
     * @param personSaveOrUpdateCommand 人员信息
     * @param familyCommand 家庭信息
     * @return PersonAssoc
     */
    PersonAssoc executeSaveOrUpdate(PersonSaveOrUpdateCmd personSaveOrUpdateCommand, FamilyCommand familyCommand);

    /**
     * 执行 创建人员
     * @param personSaveCommand
     * @return PersonAssoc
     */
    PersonAssoc executeSave(PersonSaveCommand personSaveCommand);

    /**
     * 执行 创建人员和家庭信息
     * @param personSaveCommand
     * @param familyCommand
     * @return PersonAssoc
     */
    PersonAssoc executeSave(PersonSaveCommand personSaveCommand, FamilyCommand familyCommand);

    /**
     * 执行 更新人员信息
     * @param personUpdateCommand
     * @return PersonAssoc
     */
    PersonAssoc executeUpdate(PersonUpdateCommand personUpdateCommand);

    /**
     * 执行 更新人员和家庭信息
     * @param personUpdateCommand
     * @param familyCommand
     * @return PersonAssoc
     */
    PersonAssoc executeUpdate(PersonUpdateCommand personUpdateCommand , FamilyCommand familyCommand);

}
