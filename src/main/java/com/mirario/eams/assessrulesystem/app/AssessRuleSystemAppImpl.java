/*
 * Implements AssessRuleSystemApp as a Spring component that builds page data maps and applies
 * write commands. A search runs the query command through the repository's advanceQuery and has
 * the search factory turn the results into view models. Those rows are then numbered, given
 * display names on their accounts, and packed with paging data into the returned map. Saves and
 * updates map a command onto a domain model with ObjectMapper and persist it through saveOrUpdate,
 * while updateAssessRule goes straight to the data mapper.
 */
package com.mirario.eams.assessrulesystem.app;

import com.mirario.eams.assessrulesystem.app.command.AssessRuleSystemSaveCmd;
import com.mirario.eams.assessrulesystem.app.command.AssessRuleSystemUpdateCmd;
import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemSearchVm;
import com.mirario.eams.assessrulesystem.app.viewmodel.factory.AssessRuleSystemInfoVmFactory;
import com.mirario.eams.assessrulesystem.app.viewmodel.factory.AssessRuleSystemSearchVmFactory;
import com.mirario.eams.assessrulesystem.app.viewmodel.factory.AssessRuleSystemVmFactory;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemMapper;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemQueryCmd;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AssessRuleSystemAppImpl implements AssessRuleSystemApp {
    
    @Autowired
    protected AssessRuleSystemRepository assessRuleSystemRepository;

    @Autowired
    protected AssessRuleSystemVmFactory assessRuleSystemVmFactory;

    @Autowired
    protected AssessRuleSystemSearchVmFactory assessRuleSystemSearchVmFactory;

    @Autowired
    protected AssessRuleSystemInfoVmFactory assessRuleSystemInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

	/**
	 * Supplies the per-person name that replaces each search row's account login name.
	 */
	@Autowired
	protected PersonRepository personRepository;

    /**
     * Copies the fields of save and update commands onto domain models before they are persisted.
     */
    @Autowired
    protected ObjectMapper mapper;
    
    /**
     * Data-access mapper used for the direct single-value updates that skip the domain model.
     */
    @Autowired
    protected AssessRuleSystemMapper assessRuleSystemMapper;
    
    // section: IndexPageDatum

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Returns an empty map, so the index, new and edit pages gain no entries from it. Because it
     * is protected, a subclass can override it to add shared lookup data.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }
    
    // section: SearchPageDatum

    @Override
    public Map<String, Object> getSearchPageDatum(AssessRuleSystemQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        
        // The rows arrive already converted to view models, so the numbering and name replacement
        // below work on view models, not on domain objects.
        List<AssessRuleSystemSearchVm> modelSearchVmList = querySearchVm(queryCmd);

        if (modelSearchVmList != null && modelSearchVmList.size() > 0) {
            // Numbers the rows from 1 in list order for this result only. For example, three rows
            // on any page become 1, 2 and 3, so numbering restarts with each call instead of
            // continuing across pages.
            int order = 0;
            for(AssessRuleSystemSearchVm vm: modelSearchVmList) {
                order++;
                vm.setOrder(order);
            }
        }

        // show the person's Chinese name in place of the login name
        for (AssessRuleSystemSearchVm assessRuleSystemSearchVm : modelSearchVmList) {
            // One personRepository lookup is made per row, keyed by the account id, so n rows cost
            // n lookups.
            assessRuleSystemSearchVm.getAccount().setLoginName(personRepository.getNameZh(assessRuleSystemSearchVm.getAccount().getId()));
        }
        
        // This runs last, so the map receives the rows after numbering and renaming, together with
        // the paging details populatePageInfo reads from the list.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    protected List<AssessRuleSystemSearchVm> querySearchVm(AssessRuleSystemQueryCmd queryCmd) {
        @SuppressWarnings("rawtypes")
        List<AssessRuleSystem> modelList = assessRuleSystemRepository.advanceQuery(queryCmd);
        // advanceQuery may return a PageList. In that case the converted rows go back through that
        // object's replaceDatas; otherwise the search view model factory converts the plain list
        // directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            @SuppressWarnings("rawtypes")
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(assessRuleSystemSearchVmFactory.create(modelList));
        }
        return assessRuleSystemSearchVmFactory.create(modelList);
    }
    
    // section: NewEditInfoDatum

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, AssessRuleSystemAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The edit page receives the domain object itself under "model", whereas the info page
        // receives a view model under the same key.
        datum.put("model", assessRuleSystemRepository.getByAssoc(modelAssoc));
        // These entries are merged after "model" is put, so a form entry with the same key would
        // replace it.
        datum.putAll(getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }
    
    @Override
    public Map<String, Object> getInfoPageDatum(AssessRuleSystemAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Looks up and converts the record in one step through the info view model factory's
        // createByAssoc.
        datum.put("model", assessRuleSystemInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }
    
    // section: Executes

    @Override
    public void executeSave(AssessRuleSystemSaveCmd saveCmd) {

        // Starts from a fresh model taken from the repository, so only the fields the command maps
        // onto it are set before saveOrUpdate.
        AssessRuleSystem model = assessRuleSystemRepository.newModel();
        mapper.map(saveCmd, model);

        model.saveOrUpdate();
        
    }

    @Override
    public void executeUpdate(AssessRuleSystemUpdateCmd updateCmd) {

        // Loads the stored entity by the command's id first, so the command is mapped onto
        // existing state rather than onto a fresh model.
        AssessRuleSystem model = assessRuleSystemRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);

        model.saveOrUpdate();

    }

    @Override
    public void executeDelete(AssessRuleSystemAssoc[] modelAssocs) {
        // Passes the whole array to the repository in a single call.
        assessRuleSystemRepository.deleteByAssocs(modelAssocs);
    }


	@Override
	public int updateAssessRule( String id, String datas) {
		// Writes datas for the given id through the data mapper without loading the domain model,
		// and returns the mapper's int result.
		return assessRuleSystemMapper.updateAssessRule(id,datas);
	}
	
	@Override
	public int updateMaxValue( String id, String maxValue) {
		return assessRuleSystemMapper.updateAssessRule(id,maxValue);
	}
}
