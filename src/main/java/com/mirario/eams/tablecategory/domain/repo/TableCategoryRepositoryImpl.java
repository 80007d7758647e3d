/*
 * Provides the Spring repository for TableCategory. newModel builds a TableCategoryModel and wires
 * the repository bean into it so the model can save and delete itself, and getRootEntityMapper
 * returns the autowired TableCategoryMapper. TableCategory declares no collection properties, so
 * both collection hooks are empty.
 */
package com.mirario.eams.tablecategory.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategory.domain.model.TableCategoryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TableCategoryRepositoryImpl extends AbstractRootEntityRepository<TableCategory,TableCategoryAssoc> implements TableCategoryRepository {

	@Autowired
	protected TableCategoryMapper tableCategoryMapper;

	protected RootEntityMapper getRootEntityMapper() {
		return tableCategoryMapper;
	}

	@Override
	public TableCategory newModel() {
		TableCategoryModel tableCategoryModel = new TableCategoryModel();
		wireSpringBeans(tableCategoryModel);
		return tableCategoryModel;
	}

	@Override
	protected void wireSpringBeans(TableCategory domainObject) {
		// The cast throws ClassCastException for any TableCategory that is not a
		// TableCategoryModel. The repository handed to the model is looked up from
		// applicationContext by this class, not passed as this.
		TableCategoryModel model = (TableCategoryModel) domainObject;
		model.setTableCategoryRepository(applicationContext.getBean(this.getClass()));
	}

	protected void assembleCollectionProperty(List<TableCategory> domainObjectList) { }

	@Override
	protected void updateCollectionProperties(TableCategory domainObject) { }
}
