/*
 * Search-result view model that adds nothing to the base view model.
 */
package com.mirario.eams.datadisplayparent.app.viewmodel;

public class DataDisplayParentSearchVm extends DataDisplayParentVm {

  public DataDisplayParentSearchVm() {}

}
