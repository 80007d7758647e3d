/*
 * Subclasses BaseCode and re-exposes eight superclass constructors, built from combinations of id,
 * code, nameZh and nameEn, with no state of its own.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class Gender extends BaseCode{

	private static final long serialVersionUID = -1426598717124186809L;

	public Gender() {
		super();
	}

	public Gender(String nameZh, String nameEn) {
		super(nameZh, nameEn);
	}
	
	public Gender(Long id ){
		super(id);
	}
	
	/**
	 * Takes the names before the id, but hands the id first to super, matching the superclass's
	 * id-first order.
	 */
	public Gender(String nameZh, String nameEn, Long id ){
		super(id, nameZh, nameEn);
	}
	
	public Gender(String code) {
		super(code);
	}

	public Gender(String code, String nameZh, String nameEn) {
		super(code, nameZh, nameEn);
	}
	
	public Gender(Long id,String code) {
		super(id,code);
	}

	public Gender(Long id,String code, String nameZh, String nameEn) {
		super(id,code, nameZh, nameEn);
	}

}
