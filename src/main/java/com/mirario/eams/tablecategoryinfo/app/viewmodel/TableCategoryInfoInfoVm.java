/*
 * Reuses every field of the search view model under its own type.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel;

public class TableCategoryInfoInfoVm extends TableCategoryInfoSearchVm {

}
