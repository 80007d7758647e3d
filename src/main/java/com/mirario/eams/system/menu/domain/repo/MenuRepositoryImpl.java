/*
 * A Spring repository that persists Menu through MenuMapper on top of the generic root-entity
 * repository. An update first renumbers the codes of every menu of the same identity that the code
 * change shifts, and then runs the normal update. Biz-type links and buttons are replaced by
 * deleting and re-inserting them. The post-insert, post-update and post-delete hooks publish a
 * menu event plus an authorization-refresh event.
 */
package com.mirario.eams.system.menu.domain.repo;

import com.google.common.collect.Lists;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.menu.domain.event.MenuAfterDeleteEvent;
import com.mirario.eams.system.menu.domain.event.MenuAfterInsertEvent;
import com.mirario.eams.system.menu.domain.event.MenuAfterUpdateEvent;
import com.mirario.eams.system.menu.domain.model.Button;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;
import com.mirario.eams.system.security.Identity;
import com.mirario.eams.system.security.event.AuthzNeedRefreshEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class MenuRepositoryImpl extends AbstractRootEntityRepository<Menu, MenuAssoc> implements MenuRepository, ApplicationEventPublisherAware {

    @Autowired
    private MenuMapper menuMapper;

    /**
     * Supplied by Spring through the ApplicationEventPublisherAware callback below.
     */
    private ApplicationEventPublisher applicationEventPublisher;

    @Override
    protected MenuMapper getRootEntityMapper() {
        return menuMapper;
    }

    @Override
    @Transactional
    @Loggable
    public int update(Menu model) {
        changePositionIfNecessary(model);
        return super.update(model);
    }

    /**
     * Clears all existing links for the menu and then inserts the current ones. Each button is
     * pointed at this menu before it is inserted.
     */
    @Override
    protected void updateCollectionProperties(Menu model) {
        Long[] menuIds = {model.getId()};
        menuMapper.deleteBizTypeAssoc(menuIds);
        menuMapper.deleteButton(menuIds);
        for (BizTypeAssoc bizTypeAssoc : model.getBizTypeAssocs()) {
            menuMapper.insertBizTypeAssoc(model.getId(), bizTypeAssoc.getId());
        }
        MenuAssoc menuAssoc = new MenuAssoc(model.getId());
        for (Button button : model.getButtons()) {
            button.setMenuAssoc(menuAssoc);
            menuMapper.insertButton(model.getId(), button);
        }
    }

    /**
     * Compares the stored code with the requested one, rebuilds the identity's menu tree, applies
     * the move and writes every changed code.
     */
    private void changePositionIfNecessary(Menu model) {
        String originCode = menuMapper.getCodeById(model.getId());
        String newCode = model.getCode();
        if (originCode.equals(newCode)) {
            //旧位置等于新位置也就是没有改变过菜单的code位置，直接保存即可
            return;
        }
        List<HieMenu> menusOfIdentity = new ArrayList<>();
        List<Map> idAndCodeOfMenuIdentity = menuMapper.getIdAndCodeByIdentity(model.getIdentity());
        menusOfIdentity
                .addAll(
                        idAndCodeOfMenuIdentity
                                .stream()
                                .map(idAndCode -> new HieMenu(((BigDecimal) idAndCode.get ("ID")).longValue(), (String) idAndCode.get ("CODE")))
                                .collect(Collectors.toList()));
        if (menusOfIdentity.isEmpty()) {
            return;
        }
        HieMenuMoveHelper hieMenuMoveHelper = new HieMenuMoveHelper(menusOfIdentity);
        hieMenuMoveHelper.move(originCode, newCode);
        List<HieMenu> movedMenus = hieMenuMoveHelper.getDirtyHieMenus();
        //先给当前菜单修改一个临时code后再处理相关联的菜单code
        menuMapper.updateCode(model.getId(), newCode + "'");
        // The moved menu is the node whose new code equals the target, and it is written last.
        List<HieMenu> relatingMenus = movedMenus
                .stream()
                .filter(m -> !m.getNewCode().equals(newCode))
                .collect(Collectors.toList());
        // The dirty list is in ascending original-code order, so reversing it writes later codes
        // first. For example, 01.03→01.04 is written before 01.02→01.03, which frees 01.03 before
        // it is taken.
        Collections.reverse(relatingMenus);
        relatingMenus.forEach(relatingMenu -> menuMapper.updateCode(relatingMenu.getId(), relatingMenu.getNewCode()));
        menuMapper.updateCode(model.getId(), newCode);
    }

    @Override
    public List<Menu> getEnabledByIdentityAndBizType(Identity identity, BizTypeAssoc bizTypeAssoc) {
        List<Menu> menuList;
        // Only the administrator is filtered by biz type. For other identities bizTypeAssoc is not
        // read, and null is passed instead.
        if (Identity.ADMINISTRATOR == identity) {
            menuList = menuMapper.getEnabledByIdentityAndBizType(identity, bizTypeAssoc.getId());
        } else {
            menuList = menuMapper.getEnabledByIdentityAndBizType(identity, null);
        }
        this.postSelect(menuList);
        return menuList;
    }

    @Override
    public List<Menu> getEnabledByIdentity(Identity identity) {
        List<Menu> menuList = menuMapper.getEnabledByIdentity(identity);
        this.postSelect(menuList);
        return menuList;
    }

    @Override
    public Menu getByIdentityAndCode(Identity identity, String code) {
        Menu menu = menuMapper.getByCode(identity, code);
        if (menu != null) {
            this.postSelect(Collections.singletonList(menu));
        }
        return menu;
    }

    @Override
    public List<Menu> getAll() {
        List<Menu> menuList = menuMapper.getAll();
        this.postSelect(menuList);
        return menuList;
    }

    /**
     * Loads links for all menus with one query per collection keyed by the set of ids, and then
     * attaches them through an id-to-menu map. Returns early on an empty list, so no query runs
     * with an empty id set.
     */
    protected void assembleCollectionProperty(List<Menu> domainObjectList) {
        if(CollectionUtils.isEmpty(domainObjectList)){
            return;
        }

        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        List<HashMap> bizTypeAssoc = menuMapper.fetchBizTypes(ids);
        Map<Long, Menu> idMap = RootHelper.createIdMap(domainObjectList);
        // The biz type id is converted through Number, so any numeric type the driver returns is
        // accepted.
        DomainAssembleHelper.assembleJoinProperty(idMap, bizTypeAssoc, "MENU_ID", "BIZ_TYPE_ID",
                (menu, bizTypeId) -> menu.getBizTypeAssocs().add(new BizTypeAssoc(((Number) bizTypeId).longValue())));

        List<Button> buttons = menuMapper.fetchButtons(ids);
        DomainAssembleHelper.assembleEntityJoinProperty(idMap, buttons, button -> button.getMenuAssoc().getId(), (menu, allButtonList) -> menu.getButtons().addAll(allButtonList));
    }

    @Override
    protected void postInsert(Menu model) {
        applicationEventPublisher.publishEvent(new MenuAfterInsertEvent(this, Collections.singleton(new MenuAssoc(model.getId()))));
        applicationEventPublisher.publishEvent(new AuthzNeedRefreshEvent(this));
    }

    @Override
    protected void postUpdate(Menu model) {
        applicationEventPublisher.publishEvent(new MenuAfterUpdateEvent(this, Collections.singleton(new MenuAssoc(model.getId()))));
        applicationEventPublisher.publishEvent(new AuthzNeedRefreshEvent(this));
    }

    /**
     * Wraps every deleted id in a MenuAssoc for a single delete event.
     */
    protected void postDelete(Long[] ids) {
        Set<MenuAssoc> menuAssocs = new HashSet<>();
        for (Long id : ids) {
            menuAssocs.add(new MenuAssoc(id));
        }
        applicationEventPublisher.publishEvent(new MenuAfterDeleteEvent(this, menuAssocs));
        applicationEventPublisher.publishEvent(new AuthzNeedRefreshEvent(this));
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        this.applicationEventPublisher = applicationEventPublisher;
    }

    /**
     * A null id returns a new, empty Menu without querying. Otherwise the mapper's result is
     * returned as is, without postSelect.
     */
    @Override
    public Menu getByTableMoldId(Long t_id) {
        Menu menu = new Menu();
        if (t_id != null) {
            menu = this.menuMapper.getByTableMoldId(t_id);
        }
        return menu;
    }

    @Override
    public Menu getByUrl(String url){
        return this.menuMapper.getByUrl(url);
    }

    @Override
    public String getCode(String code){
        return this.menuMapper.getCode(code);
    }

    /**
     * An empty set returns an empty list without running the query.
     */
    @Override
    public List<Menu> queryByPermissionCodeList(Set<String> permCodes) {
        List<Menu> list = Lists.newArrayList();
        if (!permCodes.isEmpty()) {
            list = this.menuMapper.queryByPermissionCodeList(permCodes);
        }
        return list;
    }
}
