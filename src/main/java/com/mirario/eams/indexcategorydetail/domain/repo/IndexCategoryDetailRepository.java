/*
 * Repository contract for IndexCategoryDetail that combines the factory for new models with the
 * generic operations keyed by IndexCategoryDetailAssoc, and declares nothing more.
 */
package com.mirario.eams.indexcategorydetail.domain.repo;

import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

public interface IndexCategoryDetailRepository extends RootModelFactory<IndexCategoryDetail>, RootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc> {

}
