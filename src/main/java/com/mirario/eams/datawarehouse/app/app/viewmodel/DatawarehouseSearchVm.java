/*
 * Search view of a warehouse table that adds a table type, a table template, a list of nested
 * views of the same type and a gather message to the plain table view.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel;

import com.mirario.eams.system.basecodes.domain.model.TableType;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理-数据仓库-数据仓库表-查询Dto
 */
public class DatawarehouseSearchVm extends DatawarehouseVm {

	/**
	 * 表类型
	 */
	private TableType tableType;

	/**
	 * 表模板
	 */
	private TableMold tableMold;

	public TableType getTableType() {
		return tableType;
	}

	public void setTableType(TableType tableType) {
		this.tableType = tableType;
	}

	public TableMold getTableMold() {
		return tableMold;
	}

	public void setTableMold(TableMold tableMold) {
		this.tableMold = tableMold;
	}

	/**
	 * Starts empty rather than null, so callers can iterate or add at once; the setter still
	 * accepts null.
	 */
	private List<DatawarehouseSearchVm> datawarehouses = new ArrayList<>();

	public List<DatawarehouseSearchVm> getDatawarehouses() {
		return datawarehouses;
	}

	public void setDatawarehouses(List<DatawarehouseSearchVm> datawarehouses) {
		this.datawarehouses = datawarehouses;
	}

	private String gatherMessage;

	public String getGatherMessage() {
		return gatherMessage;
	}

	public void setGatherMessage(String gatherMessage) {
		this.gatherMessage = gatherMessage;
	}
}
