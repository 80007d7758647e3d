/*
 * Implements the proposal operations as a Spring component that reads from the proposal and
 * department repositories and turns entities into view models through injected factories. Each
 * page method builds and returns a new map. Edit-page data adds the loaded entity first and then
 * merges the form data, so if both ever share a key the form value wins. Save and update copy a
 * command onto an entity with the object mapper and then persist it with saveOrUpdate.
 */
package com.mirario.eams.proposal.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.proposal.app.command.ProposalSaveCmd;
import com.mirario.eams.proposal.app.command.ProposalUpdateCmd;
import com.mirario.eams.proposal.app.viewmodel.ProposalSearchVm;
import com.mirario.eams.proposal.app.viewmodel.factory.ProposalInfoVmFactory;
import com.mirario.eams.proposal.app.viewmodel.factory.ProposalSearchVmFactory;
import com.mirario.eams.proposal.app.viewmodel.factory.ProposalVmFactory;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;
import com.mirario.eams.proposal.domain.repo.ProposalQueryCmd;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProposalAppImpl implements ProposalApp {

    @Autowired
    protected ProposalRepository proposalRepository;

    @Autowired
    protected ProposalVmFactory proposalVmFactory;

    @Autowired
    protected ProposalSearchVmFactory proposalSearchVmFactory;

    @Autowired
    protected ProposalInfoVmFactory proposalInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected DepartmentRepository departmentRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        return getBasecodeDatum();
    }

    /**
     * Calls getYearsOrBatch twice: the result for argument 2 goes under batchList and the result
     * for argument 1 under yearList, so swapping the arguments swaps what the page lists.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>(16);
        List<String> batchList = proposalRepository.getYearsOrBatch(2);
        List<String> yearList = proposalRepository.getYearsOrBatch(1);
        datum.put("yearList", yearList);
        datum.put("batchList", batchList);
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(ProposalQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<ProposalSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        // This method puts no keys into the map itself; every entry comes from
        // PaginationDatumExtractor.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<ProposalSearchVm> querySearchVm(ProposalQueryCmd queryCmd) {
        List<Proposal> modelList = proposalRepository.advanceQuery(queryCmd);
        // advanceQuery may return a PageList. In that case the view models are placed into it with
        // replaceDatas, so the paging wrapper is kept and not lost to a plain list. Either way the
        // factory converts the entities in one call.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            @SuppressWarnings("unchecked")
            PageList<Proposal> pageList = (PageList<Proposal>) modelList;
            return pageList.replaceDatas(proposalSearchVmFactory.create(modelList));
        } else {
            return proposalSearchVmFactory.create(modelList);
        }
    }

    @Override
    public Map<String, Object> getNewPageDatum() {
        return getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(ProposalAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The raw entity, not a view model, goes under model; the department list is merged in
        // afterwards.
        datum.put("model", proposalRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        // The literal 1L is passed through unchanged to the department filter. Its meaning is
        // decided by the repository.
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        datum.put("departmentList", departmentList);
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(ProposalAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Unlike the edit page, the info page gets a ProposalInfoVm with the proposal record
        // already resolved, not the entity.
        datum.put("model", proposalInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(ProposalSaveCmd saveCmd) {
        // The order matters: a fresh entity from the repository, then the command fields copied
        // on, then saveOrUpdate. Persisting before the mapping would store an empty model.
        Proposal model = proposalRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(ProposalUpdateCmd updateCmd) {
        // The entity is loaded by the command's id, so an update changes an existing row rather
        // than creating one.
        Proposal model = proposalRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(ProposalAssoc[] modelAssocs) {
        // The whole array goes to the repository in a single call.
        proposalRepository.deleteByAssocs(modelAssocs);
    }
}
