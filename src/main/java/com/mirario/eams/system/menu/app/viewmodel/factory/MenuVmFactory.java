/*
 * Declares the view model factory that turns Menu domain objects, addressed by MenuAssoc, into
 * plain MenuVm instances.
 */
package com.mirario.eams.system.menu.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.menu.app.viewmodel.MenuVm;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;

public interface MenuVmFactory extends ViewModelFactory<Menu, MenuAssoc, MenuVm> {

}
