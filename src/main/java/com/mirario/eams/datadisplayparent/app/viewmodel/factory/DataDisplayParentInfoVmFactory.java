package com.mirario.eams.datadisplayparent.app.viewmodel.factory;

import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentInfoVm;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
* datadisplayparent-ViewModel工厂接口.
*/
public interface DataDisplayParentInfoVmFactory extends ViewModelFactory<DataDisplayParent, DataDisplayParentAssoc, DataDisplayParentInfoVm> {

}
