/*
 * Builds MenuDto lists through the deep view model base class, which takes its repository and
 * target class from the two overrides here. assembleProperty then adds two things to each DTO. The
 * first is a parent code derived from the DTO's own code. The second is a single string of
 * business type names, resolved from the menu's associations through BizTypeRepository.
 */
package com.mirario.eams.system.menu.app.viewmodel.factory;

import com.mirario.eams.infras.domain.I18nModel;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.menu.app.viewmodel.MenuDto;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MenuDtoFactoryImpl extends DeepViewModelFactory<Menu, MenuAssoc, MenuDto>
        implements MenuDtoFactory {

    @Autowired
    protected MenuRepository menuRepository;
    @Autowired
    protected BizTypeVmFactory bizTypeVmFactory;
    @Autowired
    private BizTypeRepository bizTypeRepository;

    @Override
    public RootEntityRepository<Menu,MenuAssoc> getRepository(){
        return menuRepository;
    }

    @Override
    public Class<MenuDto> getVmClass() {
        return MenuDto.class;
    }

    /**
     * Works on the DTO list in place. Each parent code comes from the static Menu.getParentCode
     * applied to that DTO's code.
     */
    @Override
    protected void assembleProperty(List<Menu> domainObjectList, List<MenuDto> deepVmList){
        deepVmList.stream().forEach(m -> m.setParentCode(Menu.getParentCode(m.getCode())));

        // The helper is given three functions: one to read a menu's association set, one to load
        // the associated entities, and one to write the loaded entities onto the matching DTO.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList,
                model -> model.getBizTypeAssocs(),
                propertyAssocSet -> bizTypeRepository.getByAssocs(propertyAssocSet),
                (deepVm,propertyVmList) -> {
                    // Loaded entities are read as I18nModel, then sorted and joined by their
                    // Chinese name. For example, entities named B and A give "A,B", and an empty
                    // list gives an empty string.
                    List<String> bizTypeNames = ((List<I18nModel>) propertyVmList).stream()
                            .sorted(Comparator.comparing(I18nModel::getNameZh))
                            .map(I18nModel::getNameZh)
                            .collect(Collectors.toList());
                    deepVm.setBizTypeNames(String.join(",", bizTypeNames));
                });
    }
}
