/*
 * Association handle for an OriginalLogs record that holds only its Long id, passed to
 * AssociationBase.
 */
package com.mirario.eams.system.originallogmodel.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class OriginalLogsAssoc extends AssociationBase implements Association<OriginalLogs> {
	public OriginalLogsAssoc(Long id) {
		super(id);
	}
}
