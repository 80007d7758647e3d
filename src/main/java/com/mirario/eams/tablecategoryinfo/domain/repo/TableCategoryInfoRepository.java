/*
 * The repository contract for TableCategoryInfo. It combines a factory for new models with the
 * standard root-entity persistence operations, keyed by TableCategoryInfoAssoc.
 */
package com.mirario.eams.tablecategoryinfo.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;

public interface TableCategoryInfoRepository extends RootModelFactory<TableCategoryInfo>, RootEntityRepository<TableCategoryInfo, TableCategoryInfoAssoc> {

}
