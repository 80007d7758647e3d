/*
 * Contract for the factory that turns teaching core report parameter domain objects, with their
 * assoc type, into base parameter view models.
 */
package com.mirario.eams.corereportdata.app.viewmodel.factory;

import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamVm;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface TeachingCoreReportParamVmFactory extends
  ViewModelFactory<TeachingCoreReportParam, TeachingCoreReportParamAssoc, TeachingCoreReportParamVm> {

}
