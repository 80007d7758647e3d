/*
 * Association handle that refers to one TeachingCoreReportParam by its id alone, handing the id to
 * AssociationBase.
 */
package com.mirario.eams.corereportdata.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TeachingCoreReportParamAssoc extends AssociationBase implements Association<TeachingCoreReportParam> {

	public TeachingCoreReportParamAssoc(Long id) {
		super(id);
	}

}
