/*
 * Association handle for a Notice that carries only its Long id, passed straight to
 * AssociationBase.
 */
package com.mirario.eams.system.notice.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class NoticeAssoc extends AssociationBase implements Association<Notice> {
	public NoticeAssoc(Long id) {
		super(id);
	}
}
