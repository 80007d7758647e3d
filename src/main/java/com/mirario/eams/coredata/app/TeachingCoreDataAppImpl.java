/*
 * Implements the teaching core data service. Page builders assemble fresh HashMaps, and write
 * methods map a command onto a domain model and then persist it. The index, new and edit pages all
 * draw on getBasecodeDatum, which returns an empty map, so the index and new pages currently get
 * empty maps. The edit page puts the raw domain entity under "model", while the info page puts a
 * view model built by the info factory. Save starts from repository.newModel, update loads the
 * record by the command's id, and both copy fields with mapper.map before calling saveOrUpdate.
 */
package com.mirario.eams.coredata.app;

import com.mirario.eams.coredata.app.command.TeachingCoreDataSaveCmd;
import com.mirario.eams.coredata.app.command.TeachingCoreDataUpdateCmd;
import com.mirario.eams.coredata.app.viewmodel.factory.TeachingCoreDataInfoVmFactory;
import com.mirario.eams.coredata.app.viewmodel.factory.TeachingCoreDataSearchVmFactory;
import com.mirario.eams.coredata.app.viewmodel.factory.TeachingCoreDataVmFactory;
import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreDataAppImpl implements TeachingCoreDataApp {

    @Autowired
    protected TeachingCoreDataRepository teachingCoreDataRepository;

    @Autowired
    protected TeachingCoreDataVmFactory teachingCoreDataVmFactory;

    @Autowired
    protected TeachingCoreDataSearchVmFactory teachingCoreDataSearchVmFactory;

    @Autowired
    protected TeachingCoreDataInfoVmFactory teachingCoreDataInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Shared base-code section for the index, new and edit pages; it returns a fresh empty map, so
     * callers get no extra entries from it.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        // The new page needs no model, so it gets only the shared form data.
        return this.getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TeachingCoreDataAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("model", teachingCoreDataRepository.getByAssoc(modelAssoc));
        // Form data is merged after "model" is put, so a "model" key coming from getFormPageDatum
        // would replace the loaded entity.
        datum.putAll(this.getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(TeachingCoreDataAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Unlike the edit page, the value here is a view model created from the assoc, not the
        // domain entity.
        datum.put("model", teachingCoreDataInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(TeachingCoreDataSaveCmd saveCmd) {
        TeachingCoreData model = teachingCoreDataRepository.newModel();
        // Command fields are copied onto the new model first, because saveOrUpdate persists
        // whatever state the model holds at that point.
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(TeachingCoreDataUpdateCmd updateCmd) {
        // Loads the existing record by the command's id, then lays the command's fields over it
        // before saving.
        TeachingCoreData model = teachingCoreDataRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(TeachingCoreDataAssoc[] modelAssocs) {
        // The whole array is handed to the repository, with no records loaded here.
        teachingCoreDataRepository.deleteByAssocs(modelAssocs);
    }
}
