/*
 * Builds deep base code view models in two passes. The first pass maps each domain object's plain
 * fields into a BaseCodeDeepVm through the object mapper. The second pass fills in each view
 * model's business types, which come from the code's business-type associations and are converted
 * by BizTypeVmFactory. Both collaborators are set by Spring setter injection, so an instance built
 * by hand needs both setters called before create gets a non-empty list.
 */
package com.mirario.eams.system.basecodes.app.viewmodel.factory;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecodes.app.viewmodel.BaseCodeDeepVm;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BaseCodeDeepVmFactoryImpl implements BaseCodeDeepVmFactory {

  private ObjectMapper mapper;

  private BizTypeVmFactory bizTypeVmFactory;

  @Override
  public List<BaseCodeDeepVm> create(List<? extends BaseCode> domainObjectList) {
    // CollectionUtils.isEmpty treats null like an empty list. Both return an immutable empty list,
    // so callers cannot add to the result.
    if (CollectionUtils.isEmpty(domainObjectList)) {
      return Collections.emptyList();
    }

    List<BaseCodeDeepVm> deepVmList = domainObjectList.stream()
        .map(d -> mapper.map(d, BaseCodeDeepVm.class)).collect(Collectors.toList());

    // This must run after mapping, because it writes bizTypes into the view models created above.
    // Skipping it leaves bizTypes null on every result.
    assembleProperty(domainObjectList, deepVmList);

    return deepVmList;
  }

  /**
   * Hands both lists to the shared helper with three functions: one reads a code's business-type
   * associations, one converts them into view models, and one stores the converted list on the
   * matching deep view model.
   */
  protected void assembleProperty(List<? extends BaseCode> basecodeList,
      List<BaseCodeDeepVm> basecodeDeepVmList) {
    DeepVmAssembleHelper.assembleCollectionPropertyVm(basecodeList, basecodeDeepVmList,
        basecode -> basecode.getBizTypeAssocs(),
        bizTypeAssocSet -> bizTypeVmFactory.createByAssoc(bizTypeAssocSet),
        (basecodeDeepVm, bizTypeVmList) -> basecodeDeepVm.setBizTypes(bizTypeVmList));
  }

  @Autowired
  public void setMapper(ObjectMapper mapper) {
    this.mapper = mapper;
  }

  @Autowired
  public void setBizTypeVmFactory(BizTypeVmFactory bizTypeVmFactory) {
    this.bizTypeVmFactory = bizTypeVmFactory;
  }
}
