/*
 * Adds nothing to DormitoryRecordVm; it is the distinct type built by
 * DormitoryRecordSearchVmFactoryImpl.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel;

public class DormitoryRecordSearchVm extends DormitoryRecordVm {

}
