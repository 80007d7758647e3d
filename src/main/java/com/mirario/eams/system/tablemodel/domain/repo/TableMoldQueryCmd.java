/*
 * Search criteria for TableMold: exact and ...Like variants for code, nameZh and nameEn, plus an
 * enabled filter, all held as plain properties on top of QueryCommand.
 */
package com.mirario.eams.system.tablemodel.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class TableMoldQueryCmd extends QueryCommand {

	/**
	 * All criteria default to null, and the setters store values as given, with no trimming or
	 * checks.
	 */
	protected String code;
	protected String codeLike;
	protected String nameZh;
	protected String nameZhLike;
	protected String nameEn;
	protected String nameEnLike;
	/**
	 * This is a boxed Boolean, so it can stay null as a third state beside true and false, unlike
	 * the primitive flag on TableMold.
	 */
	protected Boolean enabled;

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeLike() {
		return this.codeLike;
	}

	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	public String getNameZh() {
		return this.nameZh;
	}

	public void setNameZh(String nameZh) {
		this.nameZh = nameZh;
	}

	public String getNameZhLike() {
		return this.nameZhLike;
	}

	public void setNameZhLike(String nameZhLike) {
		this.nameZhLike = nameZhLike;
	}

	public String getNameEn() {
		return this.nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getNameEnLike() {
		return this.nameEnLike;
	}

	public void setNameEnLike(String nameEnLike) {
		this.nameEnLike = nameEnLike;
	}

	public Boolean getEnabled() {
		return this.enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

}
