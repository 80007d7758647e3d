/*
 * Declares the injectable view model factory that turns Menu domain objects, addressed by
 * MenuAssoc, into MenuDto instances.
 */
package com.mirario.eams.system.menu.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.menu.app.viewmodel.MenuDto;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;

public interface MenuDtoFactory extends ViewModelFactory<Menu, MenuAssoc, MenuDto> {

}
