/*
 * Reuses the table category search view model as is, adding no members.
 */
package com.mirario.eams.tablecategory.app.viewmodel;

public class TableCategoryInfoVm extends TableCategorySearchVm {

}
