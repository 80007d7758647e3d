/*
 * Factory contract for the plain category view model, typed on the domain object, its association
 * and IndexCategoryVm.
 */
package com.mirario.eams.indexcategory.app.viewmodel.factory;

import com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryVm;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexCategoryVmFactory extends ViewModelFactory<IndexCategory,
        IndexCategoryAssoc, IndexCategoryVm> {
}
