/*
 * Contract for the factory that turns teaching core report parameter domain objects, with their
 * assoc type, into detail view models; the component implementing it supplies the behaviour.
 */
package com.mirario.eams.corereportdata.app.viewmodel.factory;

import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamInfoVm;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface TeachingCoreReportParamInfoVmFactory extends
  ViewModelFactory<TeachingCoreReportParam, TeachingCoreReportParamAssoc, TeachingCoreReportParamInfoVm> {

}
