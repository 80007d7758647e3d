/*
 * Contract for the factory that turns teaching core report parameter domain objects into search
 * view models; the detail factory depends on it through injection.
 */
package com.mirario.eams.corereportdata.app.viewmodel.factory;

import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamSearchVm;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface TeachingCoreReportParamSearchVmFactory extends
  ViewModelFactory<TeachingCoreReportParam, TeachingCoreReportParamAssoc, TeachingCoreReportParamSearchVm> {

}
