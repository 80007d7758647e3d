/*
 * Adds nothing to DormitoryRecordSearchVm; it is the distinct type that
 * DormitoryRecordInfoVmFactoryImpl fills.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel;

public class DormitoryRecordInfoVm extends DormitoryRecordSearchVm {

}
