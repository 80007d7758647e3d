/*
 * Holds a warehouse table's validation rule as a domain object with Lombok accessors. It saves and
 * deletes through a repository injected with the generated setter.
 */
package com.mirario.eotq.dataValidator.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorRepository;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Persistence goes through the injected repository; save and delete fail while it is unset.
 */
@Getter
@Setter
public class DataValidatorModel extends RootModel implements DataValidator {

    protected String name;
    protected String rule;
    /**
     * A primitive long, so it cannot be null and defaults to 0, unlike the commands and view
     * model, which use Long.
     */
    protected long orderBy;
    protected String failMsg;
    protected String ruleType;
    protected String ruleText;
    protected DatawarehouseAssoc datawarehouseAssoc;
    protected Integer enabled;

    /**
     * No getter is generated for the repository; only the setter exists. It is transient, so
     * deserializing leaves it null.
     */
    @Getter(AccessLevel.NONE)
    protected transient DataValidatorRepository dataValidatorRepository;

    public void saveOrUpdate() {
        dataValidatorRepository.insertOrUpdate(this);
    }

    public void delete() {
        assertPersisted();
        dataValidatorRepository.delete(this);
    }
}
