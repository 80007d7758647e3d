/*
 * Filter holder for IndexSystem searches. It has exact and Like fields for the names, exact values
 * with Gte/Lte bounds for both dates and the step count, and a type association. It also carries a
 * nested account query, a status flag and a fileIndexSystem flag. Apart from fileIndexSystem,
 * which starts false, every field starts null, and the accessors only store and return values.
 */
package com.mirario.eams.indexsystem.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.account.app.command.AccountQueryCommand;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import org.joda.time.LocalDate;

public class IndexSystemQueryCmd extends QueryCommand {

    protected String name;
    protected String nameLike;
    protected String viewName;
    protected String viewNameLike;
    protected IndexSystemTypeAssoc indexSystemTypeAssoc;

    /**
     * Each date has an exact value and a Gte/Lte pair; this class does not stop a caller from
     * setting the exact value and the bounds together, or a lower bound later than the upper one.
     */
    protected LocalDate updateDate;
    protected LocalDate updateDateGte;
    protected LocalDate updateDateLte;
    protected LocalDate createDate;
    protected LocalDate createDateGte;
    protected LocalDate createDateLte;

    /**
     * The exact value is a String like the entity field, but the bounds below are Integer, so a
     * range is given as numbers while an exact match is given as text.
     */
    protected String stepsNum;
    protected Integer stepsNumGte;
    protected Integer stepsNumLte;

    /**
     * Boxed Boolean, so null, true and false reach the query as three distinct values.
     */
    protected Boolean status;

    /**
     * A whole nested AccountQueryCommand rather than an account association, so several account
     * conditions can be carried in one filter.
     */
    protected AccountQueryCommand account;
    /**
     * Starts false rather than null, so a fresh command always carries an explicit false;
     * setFileIndexSystem(null) can still set it to null.
     */
    protected Boolean fileIndexSystem = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLike() {
        return nameLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getViewNameLike() {
        return viewNameLike;
    }

    public void setViewNameLike(String viewNameLike) {
        this.viewNameLike = viewNameLike;
    }

    public LocalDate getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    public LocalDate getCreateDate() {
        return createDate;
    }

    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    public String getStepsNum() {
        return stepsNum;
    }

    public void setStepsNum(String stepsNum) {
        this.stepsNum = stepsNum;
    }

    public Integer getStepsNumGte() {
        return stepsNumGte;
    }

    public void setStepsNumGte(Integer stepsNumGte) {
        this.stepsNumGte = stepsNumGte;
    }

    public Integer getStepsNumLte() {
        return stepsNumLte;
    }

    public void setStepsNumLte(Integer stepsNumLte) {
        this.stepsNumLte = stepsNumLte;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public LocalDate getUpdateDateGte() {
        return updateDateGte;
    }

    public void setUpdateDateGte(LocalDate updateDateGte) {
        this.updateDateGte = updateDateGte;
    }

    public LocalDate getUpdateDateLte() {
        return updateDateLte;
    }

    public void setUpdateDateLte(LocalDate updateDateLte) {
        this.updateDateLte = updateDateLte;
    }

    public LocalDate getCreateDateGte() {
        return createDateGte;
    }

    public void setCreateDateGte(LocalDate createDateGte) {
        this.createDateGte = createDateGte;
    }

    public LocalDate getCreateDateLte() {
        return createDateLte;
    }

    public void setCreateDateLte(LocalDate createDateLte) {
        this.createDateLte = createDateLte;
    }

    public AccountQueryCommand getAccount() {
        return account;
    }

    public void setAccount(AccountQueryCommand account) {
        this.account = account;
    }

    public Boolean getFileIndexSystem() {
        return fileIndexSystem;
    }

    public void setFileIndexSystem(Boolean fileIndexSystem) {
        this.fileIndexSystem = fileIndexSystem;
    }

    public IndexSystemTypeAssoc getIndexSystemTypeAssoc() {
        return indexSystemTypeAssoc;
    }

    public void setIndexSystemTypeAssoc(IndexSystemTypeAssoc indexSystemTypeAssoc) {
        this.indexSystemTypeAssoc = indexSystemTypeAssoc;
    }
}
