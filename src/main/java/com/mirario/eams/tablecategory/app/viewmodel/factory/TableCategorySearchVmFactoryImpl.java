/*
 * Spring component that builds table category search view models on top of the deep view model
 * factory base class. Its own code answers the two lookups that base declares: the injected table
 * category repository and the search view model class. It also supplies an empty property-assembly
 * step.
 */
package com.mirario.eams.tablecategory.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.tablecategory.app.viewmodel.TableCategorySearchVm;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategory.domain.repo.TableCategoryRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableCategorySearchVmFactoryImpl extends DeepViewModelFactory<TableCategory, TableCategoryAssoc, TableCategorySearchVm> implements TableCategorySearchVmFactory {
    @Autowired
    protected TableCategoryRepository tableCategoryRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Override
    public RootEntityRepository<TableCategory, TableCategoryAssoc> getRepository() {
        return tableCategoryRepository;
    }

    @Override
    public Class<TableCategorySearchVm> getVmClass() {
        return TableCategorySearchVm.class;
    }

    /**
     * The body is empty, so both lists are left untouched and no extra properties are filled in
     * here.
     */
    protected void assembleProperty(List<TableCategory> domainObjectList, List<TableCategorySearchVm> deepVmList) {

    }

}
