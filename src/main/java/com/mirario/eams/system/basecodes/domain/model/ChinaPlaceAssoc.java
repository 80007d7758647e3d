/*
 * Types BaseCodeAssoc to ChinaPlace; its one constructor passes the id straight to the superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class ChinaPlaceAssoc extends BaseCodeAssoc<ChinaPlace> {
	private static final long serialVersionUID = 6107004438703529160L;

	public ChinaPlaceAssoc(Long id ){
		super(id);
	}
}
