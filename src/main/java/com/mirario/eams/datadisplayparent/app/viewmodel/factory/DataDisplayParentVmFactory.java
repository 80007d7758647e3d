package com.mirario.eams.datadisplayparent.app.viewmodel.factory;

import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentVm;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
* datadisplayparent-ViewModel工厂接口.
*/
public interface DataDisplayParentVmFactory extends ViewModelFactory<DataDisplayParent, DataDisplayParentAssoc, DataDisplayParentVm> {

}
