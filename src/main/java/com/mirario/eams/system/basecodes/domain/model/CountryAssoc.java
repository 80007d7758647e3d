/*
 * Types BaseCodeAssoc to Country; its one constructor passes the id straight to the superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class CountryAssoc extends BaseCodeAssoc<Country> {
	private static final long serialVersionUID = -2254200665280630905L;

	public CountryAssoc(Long id ){
		super(id);
	}
}
