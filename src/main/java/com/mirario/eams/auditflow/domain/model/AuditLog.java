/*
 * Records one audit action as a value object: who acted, on which task key, whether it passed,
 * when, and a remark. Equality and the hash depend on exactly these five fields.
 */
package com.mirario.eams.auditflow.domain.model;

import com.mirario.eams.infras.domain.I18nModel;
import com.mirario.eams.infras.domain.ValueObject;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Date;

/**
 * 审核日志
 */
public class AuditLog extends I18nModel implements ValueObject {

    private static final long serialVersionUID = 7430701405421644357L;
    
    private PersonAssoc who; //操作人
    private String taskKey; //任务key
    private boolean result; //审核结果 true-通过 false-不通过
    private Date when; //操作时间
    private String remark; //备注

    public PersonAssoc getWho() {
        return who;
    }

    public void setWho(PersonAssoc who) {
        this.who = who;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Date getWhen() {
        return when;
    }

    public void setWhen(Date when) {
        this.when = when;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass test, an instance of a subclass never equals a plain AuditLog.
        if (o == null || getClass() != o.getClass()) return false;

        AuditLog auditLog = (AuditLog) o;

        // Fields inherited from I18nModel are not compared, so logs that differ only in those
        // fields are equal.
        if (result != auditLog.result) return false;
        if (who != null ? !who.equals(auditLog.who) : auditLog.who != null) return false;
        if (taskKey != null ? !taskKey.equals(auditLog.taskKey) : auditLog.taskKey != null) return false;
        if (when != null ? !when.equals(auditLog.when) : auditLog.when != null) return false;
        return remark != null ? remark.equals(auditLog.remark) : auditLog.remark == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals with the usual 31 multiplier; with all fields null
        // and result true the steps give 0, 0, 1, 31 and 961. The local is named result1 because
        // result is the field.
        int result1 = who != null ? who.hashCode() : 0;
        result1 = 31 * result1 + (taskKey != null ? taskKey.hashCode() : 0);
        result1 = 31 * result1 + (result ? 1 : 0);
        result1 = 31 * result1 + (when != null ? when.hashCode() : 0);
        result1 = 31 * result1 + (remark != null ? remark.hashCode() : 0);
        return result1;
    }
}
