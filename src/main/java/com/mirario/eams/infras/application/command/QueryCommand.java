/*
 * Base for query commands. It carries the requested page and sort, which a binder sets through the
 * double-underscore setters and callers read through the plain getters.
 */
package com.mirario.eams.infras.application.command;

import com.mirario.eams.infras.query.QueryPage;
import com.mirario.eams.infras.query.QuerySpec;
import com.mirario.eams.infras.query.Sort;

import java.io.Serializable;

/**
 * 查询命令
 *
 */
public abstract class QueryCommand implements Serializable {

	private static final long serialVersionUID = -5324918567782950097L;
	/**
	 * Defaults to page 1 with 20 rows, so a command never bound for paging still pages.
	 */
	protected QueryPage queryPage__ = new QueryPage(1, 20);
	/**
	 * Null until set, meaning no sort was requested.
	 */
	protected Sort sort__;

	/**
	 * Because the setter and getter names differ, "queryPage__" is a write-only bean property, and
	 * likewise "sort__".
	 */
	public void setQueryPage__(QueryPage queryPage__) {
		this.queryPage__ = queryPage__;
	}

	public void setSort__(Sort sort__) {
		this.sort__ = sort__;
	}

	/**
	 * @deprecated
	 * @see #getQueryPage()
	 */
	@Deprecated
	public QuerySpec getQuerySpec() {
		return null;
	}

	public QueryPage getQueryPage() {
		return queryPage__;
	}

	public Sort getSort() {
		return sort__;
	}
}
