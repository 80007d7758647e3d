/*
 * A contract that turns a list of base code domain objects into deep view models that carry linked
 * business types.
 */
package com.mirario.eams.system.basecodes.app.viewmodel.factory;

import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecodes.app.viewmodel.BaseCodeDeepVm;

import java.util.List;

public interface BaseCodeDeepVmFactory {
  List<BaseCodeDeepVm> create(List<? extends BaseCode> domainObjectList);
}
