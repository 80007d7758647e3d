/*
 * Adds no members to the datawarehouse authority search view model.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

public class DatawarehouseAuthorityInfoVm extends DatawarehouseAuthoritySearchVm{

}
