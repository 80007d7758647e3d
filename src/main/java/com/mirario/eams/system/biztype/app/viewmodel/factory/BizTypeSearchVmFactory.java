package com.mirario.eams.system.biztype.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeSearchVm;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

/**
 *  业务类型查询视图工厂类.
 */

public interface BizTypeSearchVmFactory extends ViewModelFactory<BizType, BizTypeAssoc, BizTypeSearchVm> {

}
