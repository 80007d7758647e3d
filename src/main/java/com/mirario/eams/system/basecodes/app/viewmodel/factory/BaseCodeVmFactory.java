/*
 * A contract for building flat base code view models, either from domain objects directly or from
 * associations that point at base codes.
 */
package com.mirario.eams.system.basecodes.app.viewmodel.factory;

import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;
import com.mirario.eams.system.basecodes.app.viewmodel.BaseCodeVm;

import java.util.Collection;
import java.util.List;

public interface BaseCodeVmFactory {
  List<BaseCodeVm> create(List<? extends BaseCode> domainObjectList);

  <T extends BaseCode, E extends BaseCodeAssoc<T>> List<BaseCodeVm> createByAssocs(
      Collection<E> associations);
}
