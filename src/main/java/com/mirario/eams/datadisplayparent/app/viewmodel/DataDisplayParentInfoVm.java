/*
 * Info-page view model that inherits all its fields from the search view model.
 */
package com.mirario.eams.datadisplayparent.app.viewmodel;

public class DataDisplayParentInfoVm extends DataDisplayParentSearchVm {

  public DataDisplayParentInfoVm() {}

}
