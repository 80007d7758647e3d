/*
 * Implements the page-data and command operations by combining the repository with the view-model
 * factories. Each page getter builds a fresh HashMap. The new and edit pages share
 * getFormPageDatum, which pulls in getBasecodeDatum, as the index page also does; the search and
 * info pages go through their own factories. Saves and updates copy command fields onto an entity
 * with the object mapper and persist through the entity's saveOrUpdate, while deletes go straight
 * to the repository.
 */
package com.mirario.eams.datadisplayparent.app;

import com.mirario.eams.datadisplayparent.app.command.DataDisplayParentSaveCmd;
import com.mirario.eams.datadisplayparent.app.command.DataDisplayParentUpdateCmd;
import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentSearchVm;
import com.mirario.eams.datadisplayparent.app.viewmodel.factory.DataDisplayParentInfoVmFactory;
import com.mirario.eams.datadisplayparent.app.viewmodel.factory.DataDisplayParentSearchVmFactory;
import com.mirario.eams.datadisplayparent.app.viewmodel.factory.DataDisplayParentVmFactory;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentQueryCmd;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentRepository;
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
public class DataDisplayParentAppImpl implements DataDisplayParentApp {

  @Autowired protected DataDisplayParentRepository dataDisplayParentRepository;
  @Autowired protected DataDisplayParentVmFactory dataDisplayParentVmFactory;
  @Autowired protected DataDisplayParentSearchVmFactory dataDisplayParentSearchVmFactory;
  @Autowired protected DataDisplayParentInfoVmFactory dataDisplayParentInfoVmFactory;
  @Autowired protected BaseCodeRepository baseCodeRepository;

  @Autowired protected ObjectMapper mapper;

  @Override
  public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
    Map<String, Object> datum = new HashMap<>();

    datum.putAll( getBasecodeDatum(bizTypeAssoc) );

    return datum;
  }

  /**
   * Returns a new empty map; the index, new and edit pages all merge its result, so an entry added
   * here reaches all three.
   */
  protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
    Map<String, Object> datum = new HashMap<>();

    return datum;
  }

  @Override
  public Map<String, Object> getSearchPageDatum(DataDisplayParentQueryCmd queryCmd) {
    Map<String, Object> datum = new HashMap<>();

    // The search view models reach the map only through populatePageInfo; nothing else is put into
    // it.
    List<DataDisplayParentSearchVm> modelSearchVmList = querySearchVm(queryCmd);
    PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

    return datum;
  }

  protected List<DataDisplayParentSearchVm> querySearchVm(DataDisplayParentQueryCmd queryCmd) {
    List<DataDisplayParent> modelList = dataDisplayParentRepository.advanceQuery(queryCmd);
    // advanceQuery may return a PageList; replaceDatas keeps that wrapper while swapping its
    // entities for view models, so the paging information survives the conversion. A plain list is
    // converted directly.
    if (PageList.class.isAssignableFrom(modelList.getClass())) {
      PageList pageList = (PageList) modelList;
      return pageList.replaceDatas(dataDisplayParentSearchVmFactory.create(modelList));
    } else {
      return dataDisplayParentSearchVmFactory.create(modelList);
    }
  }

  @Override
  public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
    return getFormPageDatum(bizTypeAssoc);
  }

  @Override
  public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, DataDisplayParentAssoc modelAssoc) {
    Map<String, Object> datum = new HashMap<>();

    // Here "model" is the domain entity itself, unlike the info page's view model. Form entries
    // are merged afterwards, so one stored under the same key would replace it.
    datum.put("model", dataDisplayParentRepository.getByAssoc(modelAssoc));

    datum.putAll( getFormPageDatum(bizTypeAssoc) );

    return datum;
  }

  protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
    Map<String, Object> datum = new HashMap<>();

    datum.putAll( getBasecodeDatum(bizTypeAssoc) );

    return datum;
  }

  @Override
  public Map<String, Object> getInfoPageDatum(DataDisplayParentAssoc modelAssoc) {
    Map<String, Object> datum = new HashMap<>();
    // The info page's "model" is a view model built by the info factory, not the raw entity.
    datum.put("model", dataDisplayParentInfoVmFactory.createByAssoc(modelAssoc));
    return datum;
  }

  @Override
  public void executeSave(DataDisplayParentSaveCmd saveCmd) {
    // newModel supplies a fresh entity from the repository, and the mapper copies the save
    // command's fields onto it before saveOrUpdate persists it.
    DataDisplayParent model = dataDisplayParentRepository.newModel();
    mapper.map(saveCmd, model);

    model.saveOrUpdate();
  }

  @Override
  public void executeUpdate(DataDisplayParentUpdateCmd updateCmd) {
    // The stored entity is loaded by the command's id first, then overwritten with the command's
    // fields by the mapper before saving.
    DataDisplayParent model = dataDisplayParentRepository.getById(updateCmd.getId());
    mapper.map(updateCmd, model);

    model.saveOrUpdate();
  }

  @Override
  public void executeDelete(DataDisplayParentAssoc[] modelAssocs) {
    dataDisplayParentRepository.deleteByAssocs(modelAssocs);
  }

}
