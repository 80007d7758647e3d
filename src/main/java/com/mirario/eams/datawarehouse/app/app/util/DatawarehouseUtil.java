/*
 * Holds five fixed groups of upper-case column names, which the static block merges in order into
 * CONTAIN_COLUMNS, plus a helper that picks the first name two lists share.
 */
package com.mirario.eams.datawarehouse.app.app.util;

import com.google.common.collect.Lists;

import java.util.List;

public class DatawarehouseUtil {
	public static final List<String> DW_COLUMNS = Lists.newArrayList("DWH", "YX_DW_H", "SSDWH");
	public static final List<String> DL_COLUMNS = Lists.newArrayList("DLDM");
	public static final List<String> ZY_COLUMNS = Lists.newArrayList("ZYDM", "XNZYDM", "RJZYDM", "XNZY_DL_DM");
	public static final List<String> GH_COLUMNS = Lists.newArrayList("GH", "FZRGH", "ZYDTRGH", "SKJSGH", "ZCRGH", "JSGH");
	public static final List<String> XH_COLUMNS = Lists.newArrayList("XH");
	public static final List<String> CONTAIN_COLUMNS = Lists.newArrayList();
	static {
		CONTAIN_COLUMNS.addAll(DW_COLUMNS);
		CONTAIN_COLUMNS.addAll(DL_COLUMNS);
		CONTAIN_COLUMNS.addAll(ZY_COLUMNS);
		CONTAIN_COLUMNS.addAll(GH_COLUMNS);
		CONTAIN_COLUMNS.addAll(XH_COLUMNS);
	}

	/**
	 * Scans originList in its own order, so [XH, GH] against CONTAIN_COLUMNS returns XH. Matching
	 * is exact and case-sensitive, and the method returns null when nothing matches or originList
	 * is empty.
	 */
	public static String getFirstSameElement(List<String> originList, List<String> containList) {
		for (String name : originList) {
			if (containList.contains(name)) {
				return name;
			}
		}
		return null;
	}
}
