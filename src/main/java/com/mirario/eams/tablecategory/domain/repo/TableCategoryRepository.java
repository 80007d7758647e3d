/*
 * Combines a factory for new TableCategory models with a repository of TableCategory keyed by
 * TableCategoryAssoc references; TableCategoryRepositoryImpl implements it.
 */
package com.mirario.eams.tablecategory.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

public interface TableCategoryRepository extends RootModelFactory<TableCategory>, RootEntityRepository<TableCategory, TableCategoryAssoc> {

}
