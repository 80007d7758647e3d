/*
 * Implements the page and command operations by combining the data repository, the view model
 * factories and the mapper. Each page method builds a fresh HashMap per call. The index page, and
 * the new and edit pages through getFormPageDatum, all merge in shared entries from
 * getBasecodeDatum. Search results flow from the repository's advanced query through the search
 * view model factory into pagination entries. Save and update map a command onto a domain model
 * and persist it with saveOrUpdate, while delete goes straight to the repository.
 */
package com.mirario.eams.basicinformationdata.app;

import com.mirario.eams.basicinformationdata.app.command.BasicInformationDataSaveCmd;
import com.mirario.eams.basicinformationdata.app.command.BasicInformationDataUpdateCmd;
import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataSearchVm;
import com.mirario.eams.basicinformationdata.app.viewmodel.factory.BasicInformationDataInfoVmFactory;
import com.mirario.eams.basicinformationdata.app.viewmodel.factory.BasicInformationDataSearchVmFactory;
import com.mirario.eams.basicinformationdata.app.viewmodel.factory.BasicInformationDataVmFactory;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataQueryCmd;
import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicInformationDataAppImpl implements BasicInformationDataApp {
    
    @Autowired
    protected BasicInformationDataRepository basicInformationDataRepository;
    @Autowired
    protected BasicInformationDataVmFactory basicInformationDataVmFactory;
    @Autowired
    protected BasicInformationDataSearchVmFactory basicInformationDataSearchVmFactory;
    @Autowired
    protected BasicInformationDataInfoVmFactory basicInformationDataInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected ObjectMapper mapper;
    
    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        
        return datum;
    }
    
    /**
     * Supplies common entries for the index and form pages. It is protected, and both callers
     * merge its result, so a subclass override adds its entries to all three pages.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        
        
        return datum;
    }
    
    @Override
    public Map<String, Object> getSearchPageDatum(BasicInformationDataQueryCmd queryCmd){
        Map<String, Object> datum = new HashMap<>();
        
        List<BasicInformationDataSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }
    
    /**
     * Runs the advanced query and turns the domain models into search view models. When the
     * repository returns a PageList, the view models are swapped into that same page object
     * through replaceDatas, so its paging data stays attached for populatePageInfo. A plain list
     * is simply converted.
     */
    protected List<BasicInformationDataSearchVm> querySearchVm(BasicInformationDataQueryCmd queryCmd) {
        List<BasicInformationData> modelList = basicInformationDataRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(basicInformationDataSearchVmFactory.create(modelList));
        } else {
            return basicInformationDataSearchVmFactory.create(modelList);
        }
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc){
        return getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, BasicInformationDataAssoc modelAssoc){
        Map<String, Object> datum = new HashMap<>();
        
        // Stores the domain object itself, not a view model, under "model". It goes in before the
        // form entries, so a "model" key coming from getFormPageDatum would replace it.
        datum.put("model", basicInformationDataRepository.getByAssoc(modelAssoc));
        
        datum.putAll(getFormPageDatum(bizTypeAssoc));
        
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        
        return datum;
    }
    
    @Override
    public Map<String, Object> getInfoPageDatum(BasicInformationDataAssoc modelAssoc){
        Map<String, Object> datum = new HashMap<>();
        
        // The info page gets a view model built by the info factory from the assoc, and that view
        // includes the related project view.
        datum.put("model", basicInformationDataInfoVmFactory.createByAssoc(modelAssoc));
        
        return datum;
    }

    @Override
    public void executeSave(BasicInformationDataSaveCmd saveCmd) {
        // A new model comes from the repository, the command's fields are mapped onto it, and
        // saveOrUpdate persists it. The mapping must come before the save, or the record would be
        // stored without the command's values.
        BasicInformationData model = basicInformationDataRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(BasicInformationDataUpdateCmd updateCmd){
        
        // Loads the existing record by the command's id, so the mapped fields overwrite it in
        // place before saveOrUpdate writes it back.
        BasicInformationData model = basicInformationDataRepository.getById(updateCmd.getId());
        
        mapper.map(updateCmd, model);
        
        model.saveOrUpdate();
        
    }

    @Override
    public void executeDelete(BasicInformationDataAssoc[] modelAssocs) {
        // The whole array goes to the repository in a single call.
        basicInformationDataRepository.deleteByAssocs(modelAssocs);
    }
}
