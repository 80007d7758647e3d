package com.mirario.eams.datadisplay.app.viewmodel.factory;

import com.mirario.eams.datadisplay.app.viewmodel.DataDisplayInfoVm;
import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据显示 InfoVM工厂
 *
 */
public interface DataDisplayInfoVmFactory extends ViewModelFactory<DataDisplay, DataDisplayAssoc, DataDisplayInfoVm> {

}
