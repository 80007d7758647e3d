/*
 * Types BaseCodeAssoc to TableType; its one constructor passes the id straight to the superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class TableTypeAssoc extends BaseCodeAssoc<TableType>{
	private static final long serialVersionUID = -8958922690922336855L;

	public TableTypeAssoc(Long id ){
		super(id);
	}
}
