/*
 * Factory contract for search view models, typed on the category domain object, its association
 * and IndexCategorySearchVm.
 */
package com.mirario.eams.indexcategory.app.viewmodel.factory;

import com.mirario.eams.indexcategory.app.viewmodel.IndexCategorySearchVm;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexCategorySearchVmFactory extends ViewModelFactory<IndexCategory,
        IndexCategoryAssoc, IndexCategorySearchVm> {

}
