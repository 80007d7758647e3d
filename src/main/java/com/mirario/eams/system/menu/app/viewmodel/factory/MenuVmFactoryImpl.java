/*
 * Builds plain MenuVm objects through the shallow view model base class, which takes the menu
 * repository and the target class from the two overrides. Unlike MenuDtoFactoryImpl, it adds no
 * parent code or business type names.
 */
package com.mirario.eams.system.menu.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.menu.app.viewmodel.MenuVm;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;

import org.springframework.beans.factory.annotation.Autowired;

public class MenuVmFactoryImpl
        extends ShallowViewModelFactory<Menu, MenuAssoc, MenuVm>
        implements MenuVmFactory {

    @Autowired
    protected MenuRepository menuRepository;

    @Override
    public RootEntityRepository<Menu,MenuAssoc> getRepository(){
        return menuRepository;
    }

    @Override
    public Class<MenuVm> getVmClass() {
        return MenuVm.class;
    }
}
