package com.mirario.eams.datadisplay.app.viewmodel.factory;

import com.mirario.eams.datadisplay.app.viewmodel.DataDisplayVm;
import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据显示 Vm工厂
 *
 */
public interface DataDisplayVmFactory extends ViewModelFactory<DataDisplay, DataDisplayAssoc, DataDisplayVm> {

}
