/*
 * Supplies the shallow factory for the base table category info view model. The inherited
 * ShallowViewModelFactory does the conversion, and this class only reports which repository to use
 * and which class to build. Unlike the search and info factories, it assembles no nested table
 * category or data warehouse values.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoVm;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableCategoryInfoVmFactoryImpl
        extends ShallowViewModelFactory<TableCategoryInfo, TableCategoryInfoAssoc, TableCategoryInfoVm>
        implements TableCategoryInfoVmFactory {

    @Autowired
    protected TableCategoryInfoRepository tableCategoryInfoRepository;

    @Override
    public RootEntityRepository<TableCategoryInfo, TableCategoryInfoAssoc> getRepository() {
        return tableCategoryInfoRepository;
    }

    @Override
    public Class<TableCategoryInfoVm> getVmClass() {
        return TableCategoryInfoVm.class;
    }
}
