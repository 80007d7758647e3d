package com.mirario.eams.datadisplay.app.viewmodel.factory;

import com.mirario.eams.datadisplay.app.viewmodel.DataDisplaySearchVm;
import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据显示 SearchVM工厂
 *
 */
public interface DataDisplaySearchVmFactory extends ViewModelFactory<DataDisplay, DataDisplayAssoc, DataDisplaySearchVm> {

}
