/*
 * Abstract model that adds a mutable code string to RootI18nModel; each constructor passes any id,
 * nameZh and nameEn to the parent and sets code itself.
 */
package com.mirario.eams.infras.domain;

public abstract class RootI18nCodeModel extends RootI18nModel {

	private static final long serialVersionUID = 3212877839072092874L;

	/**
	 * Protected so subclasses can read and write it directly; it stays null unless a code-taking
	 * constructor or setCode supplies it.
	 */
	protected String code;

	public RootI18nCodeModel() {
	}

	public RootI18nCodeModel(String nameZh, String nameEn) {
		super(nameZh, nameEn);
	}

	public RootI18nCodeModel(Long id) {
		super(id);
	}

	public RootI18nCodeModel(Long id, String nameZh, String nameEn) {
		super(id, nameZh, nameEn);
	}

	/**
	 * The parent's no-argument constructor runs implicitly, so id and both names keep the parent's
	 * defaults.
	 */
	public RootI18nCodeModel(String code) {
		this.code = code;
	}

	public RootI18nCodeModel(String code, String nameZh, String nameEn) {
		super(nameZh, nameEn);
		this.code = code;
	}

	public RootI18nCodeModel(Long id, String code) {
		super(id);
		this.code = code;
	}

	public RootI18nCodeModel(Long id, String code, String nameZh, String nameEn) {
		super(id, nameZh, nameEn);
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
