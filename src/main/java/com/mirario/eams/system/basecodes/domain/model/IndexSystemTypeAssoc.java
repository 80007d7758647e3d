/*
 * Types BaseCodeAssoc to IndexSystemType; its one constructor passes the given id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class IndexSystemTypeAssoc extends BaseCodeAssoc<IndexSystemType>{
	private static final long serialVersionUID = 6985439183624021895L;

	public IndexSystemTypeAssoc(Long id ){
		super(id);
	}
}
