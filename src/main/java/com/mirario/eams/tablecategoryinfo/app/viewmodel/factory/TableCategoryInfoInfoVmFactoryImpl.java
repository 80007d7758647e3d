/*
 * Builds info view models from search view models instead of from domain objects. It first
 * delegates to the search view model factory, which fills the nested table category and data
 * warehouse values. It then copies each search view model into the info type through the inherited
 * mapper. The two small overrides only report the repository and the target class. The assembly
 * step is left empty because the copied search view models already carry every nested value.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoInfoVm;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoSearchVm;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableCategoryInfoInfoVmFactoryImpl
        extends DeepViewModelFactory<TableCategoryInfo, TableCategoryInfoAssoc, TableCategoryInfoInfoVm>
        implements TableCategoryInfoInfoVmFactory {

    @Autowired
    protected TableCategoryInfoRepository tableCategoryInfoRepository;

    @Autowired
    protected TableCategoryInfoSearchVmFactory tableCategoryInfoSearchVmFactory;

    @Override
    public RootEntityRepository<TableCategoryInfo, TableCategoryInfoAssoc> getRepository() {
        return tableCategoryInfoRepository;
    }

    @Override
    public Class<TableCategoryInfoInfoVm> getVmClass() {
        return TableCategoryInfoInfoVm.class;
    }

    @Override
    public List<TableCategoryInfoInfoVm> create(List<TableCategoryInfo> domainObjectList) {

        // The search factory runs its own deep assembly here, so both nested properties are filled
        // before the copy.
        List<TableCategoryInfoSearchVm> searchVmList = tableCategoryInfoSearchVmFactory.create(domainObjectList);

        // The stream maps each search view model once and collects the results in order, so the
        // output has the same size and order as the search list.
        List<TableCategoryInfoInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> mapper.map(vm, TableCategoryInfoInfoVm.class))
                .collect(Collectors.toList());
        // This override does nothing, so the returned list holds exactly the mapped copies.
        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    @Override
    protected void assembleProperty(List<TableCategoryInfo> domainObjectList, List<TableCategoryInfoInfoVm> deepVmList) {
        // Nothing beyond what the search view model already carries
    }
}
