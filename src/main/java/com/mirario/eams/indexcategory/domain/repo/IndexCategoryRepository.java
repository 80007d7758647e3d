/*
 * Contract for creating IndexCategory models and for the generic persistence operations keyed by
 * IndexCategoryAssoc, with no category-specific queries.
 */
package com.mirario.eams.indexcategory.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

public interface IndexCategoryRepository extends RootModelFactory<IndexCategory>, RootEntityRepository<IndexCategory, IndexCategoryAssoc> {

}
