/*
 * Info-page view model carrying exactly the search view model's fields.
 */
package com.mirario.eams.dormitory.app.viewmodel;

public class DormitoryInfoVm extends DormitorySearchVm {

}
