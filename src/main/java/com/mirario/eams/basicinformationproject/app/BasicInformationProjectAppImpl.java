/*
 * Implements the project application service by gathering data from several repositories into maps
 * for pages and by turning commands into persisted project models. Reads follow one pattern: query
 * a repository, turn domain models into view models through the injected factories, and put them
 * under fixed keys such as model, basicMoldList or indexSystems. The new and edit pages share
 * getFormPageDatum, so both get the same lookup lists. Writes map a command onto a model with the
 * shared ObjectMapper and call saveOrUpdate, while deletion removes projects and their related
 * basic information data inside one transaction.
 */
package com.mirario.eams.basicinformationproject.app;

import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataRepository;
import com.mirario.eams.basicinformationproject.app.command.BasicInformationProjectSaveCmd;
import com.mirario.eams.basicinformationproject.app.command.BasicInformationProjectUpdateCmd;
import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectSearchVm;
import com.mirario.eams.basicinformationproject.app.viewmodel.factory.BasicInformationProjectInfoVmFactory;
import com.mirario.eams.basicinformationproject.app.viewmodel.factory.BasicInformationProjectSearchVmFactory;
import com.mirario.eams.basicinformationproject.app.viewmodel.factory.BasicInformationProjectVmFactory;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectQueryCmd;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectRepository;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.repo.BasicMoldQueryCmd;
import com.mirario.eams.basicmold.domain.repo.BasicMoldRepository;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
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
import org.springframework.transaction.annotation.Transactional;

@Component
public class BasicInformationProjectAppImpl implements BasicInformationProjectApp {

    @Autowired
    protected BasicInformationProjectRepository basicInformationProjectRepository;
    @Autowired
    protected BasicInformationProjectVmFactory basicInformationProjectVmFactory;
    @Autowired
    protected BasicInformationProjectSearchVmFactory basicInformationProjectSearchVmFactory;
    @Autowired
    protected BasicInformationProjectInfoVmFactory basicInformationProjectInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected BasicMoldRepository basicMoldRepository;
    @Autowired
    protected ObjectMapper mapper;
    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    protected CollectionTaskManagerRepository collectionTaskManagerRepository;
    @Autowired
    protected IndexSystemRepository indexSystemRepository;
    @Autowired
    protected BasicInformationDataRepository basicInformationDataRepository;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        // The index page only needs the mold list; no page is set on the query command before
        // advanceQuery, the same setup getFormPageDatum uses.
        BasicMoldQueryCmd basicMoldQueryCmd=new BasicMoldQueryCmd();
        basicMoldQueryCmd.setQueryPage__(null);
        List<BasicMold> basicMoldList=this.basicMoldRepository.advanceQuery(basicMoldQueryCmd);
        datum.put("basicMoldList", basicMoldList);
        return datum;
    }

    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(BasicInformationProjectQueryCmd queryCmd) {

        Map<String, Object> datum = new HashMap<>();

        List<BasicInformationProjectSearchVm> modelSearchVmList = this.querySearchVm(queryCmd);
        // datum is otherwise empty, so whatever entries the returned map holds come from
        // populatePageInfo working on the list and the map together.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    protected List<BasicInformationProjectSearchVm> querySearchVm(BasicInformationProjectQueryCmd queryCmd){
        List<BasicInformationProject> modelList = this.basicInformationProjectRepository.advanceQuery(queryCmd);
        // The repository may return a PageList; then the converted view models go to replaceDatas
        // on that same page list and its result is returned, so the caller still receives the page
        // wrapper. Otherwise a plain list of view models is returned.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<BasicInformationProject> pageList = (PageList<BasicInformationProject>)modelList;
            return pageList.replaceDatas(this.basicInformationProjectSearchVmFactory.create(modelList));
        }
        return this.basicInformationProjectSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum() {
        return this.getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(BasicInformationProjectAssoc modelAssoc) {

        Map<String, Object> datum = new HashMap<>();

        // The edit form shows the project as a search view model, with its mold, indicator and
        // split indicator view models, and then adds the shared form lists; their keys differ from
        // model, so putAll does not overwrite it.
        BasicInformationProject basicInformationProject = this.basicInformationProjectRepository.getByAssoc(modelAssoc);
        BasicInformationProjectSearchVm basicInformationProjectSearchVm = this.basicInformationProjectSearchVmFactory.create(basicInformationProject);
        datum.put("model", basicInformationProjectSearchVm);
        datum.putAll(this.getFormPageDatum());
        return datum;
    }

    /**
     * Collects the lookup lists for both the new and the edit form: index systems fetched with
     * status true, all molds with no page set on the query, and all collection task managers.
     */
    private Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        List<IndexSystem> indexSystems=this.indexSystemRepository.getIndexSystemByStatus(true);
        BasicMoldQueryCmd basicMoldQueryCmd=new BasicMoldQueryCmd();
        basicMoldQueryCmd.setQueryPage__(null);
        List<BasicMold> basicMoldList=this.basicMoldRepository.advanceQuery(basicMoldQueryCmd);
        List<CollectionTaskManager> collectionTaskManagers=this.collectionTaskManagerRepository.getAllcollectionTaskManagers();
        datum.put("indexSystems",indexSystems);
        datum.put("basicMoldList",basicMoldList);
        datum.put("collectionTaskManagers",collectionTaskManagers);
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(BasicInformationProjectAssoc modelAssoc) {

        Map<String, Object> datum = new HashMap<>();

        // The info page builds its model straight from the association through the info factory,
        // so unlike the edit page no repository lookup happens here.
        datum.put("model", basicInformationProjectInfoVmFactory.createByAssoc(modelAssoc));

        return datum;
    }

    @Override
    public void executeSave(BasicInformationProjectSaveCmd saveCmd) {
        // A fresh model comes from the repository, the mapper copies the command's fields onto it,
        // and saveOrUpdate persists it.
        BasicInformationProject basicInformationProject = this.basicInformationProjectRepository.newModel();
        this.mapper.map(saveCmd, basicInformationProject);
        basicInformationProject.saveOrUpdate();
    }

    @Override
    public void executeUpdate(BasicInformationProjectUpdateCmd updateCmd) {
        // Loads the stored project by the command's id and overlays the command's values, so
        // fields the mapper writes replace what was stored before saving.
        BasicInformationProject basicInformationProject = this.basicInformationProjectRepository.getById(updateCmd.getId());
        this.mapper.map(updateCmd, basicInformationProject);
        basicInformationProject.saveOrUpdate();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeDelete(BasicInformationProjectAssoc[] basicInformationProjectAssocs) {
        this.basicInformationProjectRepository.deleteByAssocs(basicInformationProjectAssocs);
        this.basicInformationDataRepository.deleteByProject(basicInformationProjectAssocs);

    }

    @Override
    public Map<String, Object> getMean(IndexsAssoc indexsAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Returns the single indicator found for the given association under the key indexs.
        Indexs indexs=this.indexsRepository.getByAssoc(indexsAssoc);
        datum.put("indexs",indexs);
        return datum;
    }
}
