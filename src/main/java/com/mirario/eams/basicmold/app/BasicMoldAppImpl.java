/*
 * Serves the basic mold pages and keeps a menu entry matched to each mold. The page methods return
 * maps for rendering: the index and form pages merge getBasecodeDatum, the search page runs
 * querySearchVm and writes pagination into the map, and the edit and info pages store the domain
 * object or its info view model under "model". Save, update and delete each run in one transaction
 * that rolls back on any exception. Each of them links a mold to its menu through the URL
 * "/basic-information/model/" plus the mold id, which update and delete use to find the menu.
 */
package com.mirario.eams.basicmold.app;

import com.mirario.eams.basicmold.app.command.BasicMoldSaveCmd;
import com.mirario.eams.basicmold.app.command.BasicMoldUpdateCmd;
import com.mirario.eams.basicmold.app.viewmodel.BasicMoldSearchVm;
import com.mirario.eams.basicmold.app.viewmodel.factory.BasicMoldInfoVmFactory;
import com.mirario.eams.basicmold.app.viewmodel.factory.BasicMoldSearchVmFactory;
import com.mirario.eams.basicmold.app.viewmodel.factory.BasicMoldVmFactory;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.basicmold.domain.repo.BasicMoldQueryCmd;
import com.mirario.eams.basicmold.domain.repo.BasicMoldRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.security.Identity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BasicMoldAppImpl implements BasicMoldApp {
  
  @Autowired
  protected BasicMoldRepository basicMoldRepository;
  @Autowired
  protected BasicMoldVmFactory basicMoldVmFactory;
  @Autowired
  protected BasicMoldSearchVmFactory basicMoldSearchVmFactory;
  @Autowired
  protected BasicMoldInfoVmFactory basicMoldInfoVmFactory;
  @Autowired
  protected BaseCodeRepository baseCodeRepository;
  @Autowired
  protected ObjectMapper mapper;
  @Autowired
  protected MenuRepository menuRepository;

  @Override
  public Map<String, Object> getIndexPageDatum() {
    Map<String, Object> datum = new HashMap<>();
    datum.putAll(getBasecodeDatum());
    return datum;
  }

  /**
   * This is the shared source of lookup data for the index page and the form pages; it currently
   * adds no entries, so those maps stay empty apart from what callers add.
   */
  protected Map<String, Object> getBasecodeDatum() {
    Map<String, Object> datum = new HashMap<>();
    return datum;
  }

  @Override
  public Map<String, Object> getSearchPageDatum(
      BasicMoldQueryCmd queryCmd
  ) {
    Map<String, Object> datum = new HashMap<>();

    // querySearchVm builds the view models first; populatePageInfo then copies them and their
    // paging details into datum.
    List<BasicMoldSearchVm> modelSearchVmList = querySearchVm(queryCmd);
    PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

    return datum;
  }

  /**
   * advanceQuery may return either a plain list or a PageList. Only the paged case needs the view
   * models routed back through the PageList, so the paging information travels with them.
   */
  protected List<BasicMoldSearchVm> querySearchVm(BasicMoldQueryCmd queryCmd) {
    List<BasicMold> modelList = basicMoldRepository.advanceQuery(queryCmd);
    // The test is equivalent to instanceof for this non-null result. It decides whether the
    // converted view models must be put back into the page wrapper.
    if (PageList.class.isAssignableFrom(modelList.getClass())) { // It is paged
      PageList<BasicMold> pageList = (PageList<BasicMold>) modelList;

      return pageList.replaceDatas(basicMoldSearchVmFactory.create(modelList));
    }

    return basicMoldSearchVmFactory.create(modelList);
  }

  @Override
  public Map<String, Object> getNewPageDatum() {
    return getFormPageDatum();
  }

  @Override
  public Map<String, Object> getEditPageDatum(
      BasicMoldAssoc modelAssoc
  ) {
    Map<String, Object> datum = new HashMap<>();

    // The edit page receives the raw domain object, while the info page below receives an
    // assembled view model.
    datum.put("model", basicMoldRepository.getByAssoc(modelAssoc));

    // The form entries are merged after "model" is put, so a form entry keyed "model" would
    // replace the domain object.
    datum.putAll(getFormPageDatum());
    return datum;
  }

  protected Map<String, Object> getFormPageDatum() {
    Map<String, Object> datum = new HashMap<>();
    datum.putAll(getBasecodeDatum());
    return datum;
  }

  @Override
  public Map<String, Object> getInfoPageDatum(
      BasicMoldAssoc modelAssoc
  ) {
    Map<String, Object> datum = new HashMap<>();

    datum.put("model",  basicMoldInfoVmFactory.createByAssoc(modelAssoc));

    return datum;
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public void executeSave(
      BasicMoldSaveCmd saveCmd
  ) {
    // saveOrUpdate runs before the menu is built because the menu URL embeds model.getId().
    BasicMold model = basicMoldRepository.newModel();
    mapper.map(saveCmd, model);  // 拷贝更新保存成员信息到领域模型中
    model.saveOrUpdate();
    String codeString = "16.07.01.01";
    String code = menuRepository.getCode(codeString);//菜单在code
    String permCode = "basic-information:menu";
    String remark = "学校基本情况";
    // For example, a mold saved with id 42 gets the menu URL "/basic-information/model/42"; update
    // and delete rebuild this exact string to find the menu.
    String url = "/basic-information/model/" + model.getId();//菜单url
    Menu menu = new Menu();
    Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();
    Long bizTypeId = 1L;
    // The menu is bound to a single business type reference with id 1.
    bizTypeAssocs.add(new BizTypeAssoc(bizTypeId));
    menu.setBizTypeAssocs(bizTypeAssocs);
    menu.setCode(code);
    menu.setPermCode(permCode);
    menu.setEnabled(true);
    menu.setRemark(remark);
    menu.setNameZh(model.getNameZh());
    menu.setNameEn(model.getNameEn());
    menu.setIdentity(Identity.ADMINISTRATOR);
    menu.setAppendDivider(false);
    menu.setUrl(url);
    menu.setTableMoldAssoc(null);
    // The insert runs in the same transaction as the mold save, so if the insert throws, the new
    // mold is rolled back too.
    menuRepository.insert(menu);

  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public void executeUpdate(
      BasicMoldUpdateCmd updateCmd
  ) {
    // The model is loaded by id and the command's values are mapped onto it, so only what the
    // mapper copies is changed.
    BasicMold model = basicMoldRepository.getById(updateCmd.getId());
    mapper.map(updateCmd, model); // 拷贝更新保存成员信息到领域模型中
    model.saveOrUpdate();

    //更新菜单名称
    String url = "/basic-information/model/" + model.getId();//菜单url
    // The menu is found by URL rather than by a stored key, so a menu whose URL was edited
    // elsewhere is no longer found here.
    Menu menu = menuRepository.getByUrl(url);
    Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();
    Long bizTypeId = 1L;
    bizTypeAssocs.add(new BizTypeAssoc(bizTypeId));
    // When the menu exists, its names follow the renamed mold and its business types are reset to
    // the single type with id 1.
    if (menu!=null){
      menu.setNameZh(model.getNameZh());
      menu.setNameEn(model.getNameEn());
      menu.setBizTypeAssocs(bizTypeAssocs);
      menuRepository.insertOrUpdate(menu);
    }else {
      //如果菜单不存在，则保存菜单
      menu = new Menu();
      // When no menu exists, update builds one with the same settings as executeSave, so a mold
      // saved without a menu still gets one on its next update.
      String codeString = "16.07.01.01";
      String code = menuRepository.getCode(codeString);//菜单在code
      String permCode = "basic-information:menu";
      String remark = "学校基本情况";
      menu.setBizTypeAssocs(bizTypeAssocs);
      menu.setCode(code);
      menu.setPermCode(permCode);
      menu.setEnabled(true);
      menu.setRemark(remark);
      menu.setNameZh(model.getNameZh());
      menu.setNameEn(model.getNameEn());
      menu.setIdentity(Identity.ADMINISTRATOR);
      menu.setAppendDivider(false);
      menu.setUrl(url);
      menu.setTableMoldAssoc(null);
      menuRepository.insert(menu);
    }
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public void executeDelete(
      BasicMoldAssoc[] modelAssocs
  ) {
    // The molds are deleted first; each menu is then found by the URL built from the association
    // id.
    basicMoldRepository.deleteByAssocs(modelAssocs);

    for (BasicMoldAssoc basicMoldAssoc : modelAssocs) {
      String url = "/basic-information/model/" + basicMoldAssoc.getId();
      Menu menu = menuRepository.getByUrl(url);
      // A missing menu is skipped, so deleting a mold that never had a menu does not fail.
      if (menu != null) {
        menuRepository.deleteById(menu.getId());
      }
    }

  }

}
