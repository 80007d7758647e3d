/*
 * Builds flat base code view models. create maps each domain object through the object mapper.
 * createByAssocs first loads the referenced base codes from the repository and then passes them to
 * create, so both paths share the same empty-input handling. Both fields are protected and
 * injected through setters.
 */
package com.mirario.eams.system.basecodes.app.viewmodel.factory;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.app.viewmodel.BaseCodeVm;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BaseCodeVmFactoryImpl implements BaseCodeVmFactory {

  protected ObjectMapper mapper;

  protected BaseCodeRepository baseCodeRepository;

  @Override
  public List<BaseCodeVm> create(List<? extends BaseCode> domainObjectList) {
    // A null or empty input returns an immutable empty list without using the mapper.
    if (CollectionUtils.isEmpty(domainObjectList)) {
      return Collections.emptyList();
    }

    // Only a field mapping is done here, with no association assembly, unlike the deep factory.
    List<BaseCodeVm> deepVmList = domainObjectList.stream()
        .map(d -> mapper.map(d, BaseCodeVm.class)).collect(Collectors.toList());

    return deepVmList;
  }

  @Override
  public <T extends BaseCode, E extends BaseCodeAssoc<T>> List<BaseCodeVm> createByAssocs(
      Collection<E> associations) {
    // If the repository returns an empty list, create turns it into an empty result.
    List<T> byAssocs = baseCodeRepository.getByAssocs(associations);
    return create(byAssocs);
  }

  @Autowired
  public void setMapper(ObjectMapper mapper) {
    this.mapper = mapper;
  }

  @Autowired
  public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
    this.baseCodeRepository = baseCodeRepository;
  }
}
