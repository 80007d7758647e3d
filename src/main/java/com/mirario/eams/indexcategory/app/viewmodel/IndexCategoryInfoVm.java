/*
 * View model for the category info page; adds nothing to IndexCategorySearchVm.
 */
package com.mirario.eams.indexcategory.app.viewmodel;

public class IndexCategoryInfoVm extends IndexCategorySearchVm {
}
