/*
 * View model for category search rows; adds nothing to IndexCategoryVm.
 */
package com.mirario.eams.indexcategory.app.viewmodel;

public class IndexCategorySearchVm extends IndexCategoryVm {
}
