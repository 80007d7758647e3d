/*
 * Factory contract for info-page view models, typed on the category domain object, its association
 * and IndexCategoryInfoVm.
 */
package com.mirario.eams.indexcategory.app.viewmodel.factory;

import com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryInfoVm;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexCategoryInfoVmFactory extends ViewModelFactory<IndexCategory,
        IndexCategoryAssoc, IndexCategoryInfoVm> {

}
