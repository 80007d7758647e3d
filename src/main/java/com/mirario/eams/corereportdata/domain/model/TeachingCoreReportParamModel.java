package com.mirario.eams.corereportdata.domain.model;

import com.mirario.eams.corereportdata.domain.repo.TeachingCoreReportParamRepository;
import com.mirario.eams.infras.domain.RootModel;

/**
 * A stored report parameter: the SQL (val) of one key of a module; the application also uses a
 * plain instance to carry a module's generated HTML in val.
 */
@SuppressWarnings("serial")
public class TeachingCoreReportParamModel extends RootModel implements TeachingCoreReportParam {

    protected String module;

    protected String key;

    protected String val;

    /**
     * Transient, so it is left out of serialization. It must be set through the setter before
     * saveOrUpdate or delete is called, or those calls throw NullPointerException.
     */
    protected transient TeachingCoreReportParamRepository teachingCoreReportParamRepository;

    public void saveOrUpdate() {
        teachingCoreReportParamRepository.insertOrUpdate(this);
    }

    public void delete() {
        // Deleting a model that was never persisted is refused before the repository is reached.
        assertPersisted();
        teachingCoreReportParamRepository.delete(this);
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setTeachingCoreReportParamRepository(TeachingCoreReportParamRepository teachingCoreReportParamRepository) {
        this.teachingCoreReportParamRepository = teachingCoreReportParamRepository;
    }
}
