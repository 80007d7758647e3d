/*
 * Builds an unsaved AuditLog filled with random data for tests, and the only thing written to the
 * database is the person it references. Each call therefore needs a working PersonTestFactory and
 * leaves one new person row behind.
 */
package com.mirario.eams.auditflow.domain.model;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonTestFactory;

import java.util.Calendar;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * AuditLog 实体测试数据工厂类。
 */
@Component
public class AuditLogTestFactory {
    @Autowired
    private PersonTestFactory personTestFactory;

    /**
     * 新建一个随机的 AuditLog 实例对象。
     * @return 指定的 AuditLog 实例
     */
    public AuditLog newRandomAuditLog() {
        AuditLog auditLog = new AuditLog();

        auditLog.setNameZh(RandomGenerator.randomStringAlphanumeric(10));
        auditLog.setNameEn(RandomGenerator.randomStringAlphanumeric(10));
        auditLog.setRemark(RandomGenerator.randomStringAlphanumeric(10));
        auditLog.setResult(RandomGenerator.nextBoolean());
        auditLog.setTaskKey(RandomGenerator.randomStringAlphanumeric(10));
        // Truncating to Calendar.SECOND drops the milliseconds, so the random time has
        // whole-second precision.
        auditLog.setWhen(DateUtils.truncate(RandomGenerator.randomDate(), Calendar.SECOND));
        // A new person is inserted on every call and only its id is kept, so the log always points
        // at an existing person.
        auditLog.setWho(new PersonAssoc(personTestFactory.newRandomAndInsert().getId()));

        return auditLog;
    }

}
