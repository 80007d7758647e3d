/*
 * Extends the base dormitory view model with the owning record's view model, which the search
 * factory fills in.
 */
package com.mirario.eams.dormitory.app.viewmodel;

import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordVm;

public class DormitorySearchVm extends DormitoryVm {
	/**
	 * 所属通知
	 */
	private DormitoryRecordVm dormitoryRecord;

	public DormitoryRecordVm getDormitoryRecord() {
		return dormitoryRecord;
	}

	public void setDormitoryRecord(DormitoryRecordVm dormitoryRecord) {
		this.dormitoryRecord = dormitoryRecord;
	}

}
