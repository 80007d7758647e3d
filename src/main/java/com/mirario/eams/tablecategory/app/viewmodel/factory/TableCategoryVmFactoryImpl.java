/*
 * Spring component that produces plain table category view models on top of the shallow view model
 * factory base class. It supplies only what that base declares: the injected table category
 * repository to fetch entities from, and the view model class it targets.
 */
package com.mirario.eams.tablecategory.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.tablecategory.app.viewmodel.TableCategoryVm;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategory.domain.repo.TableCategoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableCategoryVmFactoryImpl extends ShallowViewModelFactory<TableCategory, TableCategoryAssoc, TableCategoryVm> implements TableCategoryVmFactory {
    @Autowired
    protected TableCategoryRepository tableCategoryRepository;

    @Override
    public RootEntityRepository<TableCategory, TableCategoryAssoc> getRepository() {
        return tableCategoryRepository;
    }

    @Override
    public Class<TableCategoryVm> getVmClass() {
        return TableCategoryVm.class;
    }
}
