/*
 * Holds one quota: its code, its formula text and a type. It saves or deletes itself through a
 * QuotasRepository that must first be set with setQuotasRepository; delete also asserts that the
 * row was persisted.
 */
package com.mirario.eams.quotas.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.quotas.domain.repo.QuotasRepository;

import org.springframework.core.convert.support.DefaultConversionService;

/**
 * A report quota: the SQL (formula) that yields the value of a report variable named by its code.
 */
@SuppressWarnings("serial")
public class QuotasModel extends RootModel implements Quotas {

    protected String code;

    protected String formula;

    protected String type;

    /**
     * Transient, so the repository is not serialized and must be set again on an instance that was
     * deserialized.
     */
    protected transient QuotasRepository quotasRepository;

    public void saveOrUpdate() {
        quotasRepository.insertOrUpdate(this);
    }

    public void delete() {
        assertPersisted();
        quotasRepository.delete(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The formula converted to the given type.
     */
    public <T> T getTypedValue(Class<T> type) {
        // Uses Spring's shared DefaultConversionService, so a formula "12" with Integer.class
        // gives 12. Text that cannot be converted makes convert throw, and a null formula gives
        // null.
        return DefaultConversionService.getSharedInstance().convert(formula, type);
    }

    public void setQuotasRepository(QuotasRepository quotasRepository) {
        this.quotasRepository = quotasRepository;
    }
}
