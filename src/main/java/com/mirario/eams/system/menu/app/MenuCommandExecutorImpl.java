/*
 * Applies menu update commands and answers menu queries using MenuRepository and MenuDtoFactory.
 * An update loads the menu by id and copies the command's fields onto it. It then sets each
 * button's enabled and NorvaVik flags from the command's maps, keyed by button key, and saves the
 * menu. An unknown id makes the update a no-op. A query turns the repository's menus into DTOs,
 * and when the repository returned a PageList it hands the DTOs back through that same PageList.
 */
package com.mirario.eams.system.menu.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.system.menu.app.command.MenuUpdateCommand;
import com.mirario.eams.system.menu.app.viewmodel.MenuDto;
import com.mirario.eams.system.menu.app.viewmodel.factory.MenuDtoFactory;
import com.mirario.eams.system.menu.domain.model.Button;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.repo.MenuQueryCommand;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MenuCommandExecutorImpl implements MenuCommandExecutor {

    @Autowired
    private MenuRepository menuRepository;
    @Autowired
    private MenuDtoFactory menuDtoFactory;

    @Override
    public void executeUpdate(MenuUpdateCommand menuUpdateCommand) {
        Menu menu = getAndPopulateByCommand(menuUpdateCommand);
        if (menu == null) {
            return;
        }
        // Every button of the menu is overwritten. A key missing from either map makes get()
        // return null, and that null is what the setter receives instead of the button keeping its
        // old value.
        for (Button button : menu.getButtons()) {
            button.setEnabled(menuUpdateCommand.getButtonEnabledStatus().get(button.getKey()));
            button.setNeedNorvaVik(menuUpdateCommand.getButtonNeedNorvaVikStatus().get(button.getKey()));
        }

        menuRepository.update(menu);
    }

    @Override
    public List<MenuDto> executeQuery(MenuQueryCommand menuQueryCommand) {
        List<Menu> menuList = menuRepository.advanceQuery(menuQueryCommand);
        // The runtime class decides the shape of the result. A PageList holding one page of menus
        // gets its data replaced by the DTOs via replaceDatas, so the paging wrapper is kept. A
        // plain list becomes a plain DTO list.
        if (PageList.class.isAssignableFrom(menuList.getClass())) {
            PageList<Menu> pageList = (PageList<Menu>) menuList;
            return pageList.replaceDatas(menuDtoFactory.create(menuList));
        } else {
            return menuDtoFactory.create(menuList);
        }
    }

    /**
     * Returns null when no menu has the command's id, and executeUpdate treats that as nothing to
     * do. Otherwise every editable field is overwritten from the command, so null command values
     * become null menu values.
     */
    protected Menu getAndPopulateByCommand(MenuUpdateCommand command) {
        Menu menu = menuRepository.getById(command.getId());
        if (null == menu) {
            return null;
        }

        menu.setCode(command.getCode());
        menu.setNameZh(command.getNameZh());
        menu.setNameEn(command.getNameEn());
        menu.setEnabled(command.isEnabled());
        menu.setAuthorityable(command.isAuthorityable());
        // Empties the collection the menu currently holds before the command's set is assigned in
        // its place.
        menu.getBizTypeAssocs().clear();
        menu.setBizTypeAssocs(command.getBizTypes());
        menu.setAppendDivider(command.isAppendDivider());
        menu.setIdentity(command.getIdentity());
        menu.setRemark(command.getRemark());

        return menu;
    }

}
