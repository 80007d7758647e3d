/*
 * Computes effective permission codes by keeping only those of a role's codes that enabled menus
 * and buttons currently grant under the role's identity. Two shared caches hold the inputs: roles
 * keyed by RoleAssoc, and menu and button codes keyed by Identity. refreshCache fills both at
 * context refresh and on a schedule, while menu events refresh only the menu cache and role events
 * only the role cache. Account lookups ask the mapper for role associations on every call, then
 * resolve each role from the caches alone.
 */
package com.mirario.eams.system.permcode;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.menu.domain.event.MenuAfterDeleteEvent;
import com.mirario.eams.system.menu.domain.event.MenuAfterInsertEvent;
import com.mirario.eams.system.menu.domain.event.MenuAfterUpdateEvent;
import com.mirario.eams.system.menu.domain.model.Button;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.role.domain.event.RoleAfterDeleteEvent;
import com.mirario.eams.system.role.domain.event.RoleAfterInsertEvent;
import com.mirario.eams.system.role.domain.event.RoleAfterUpdateEvent;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.event.GenericApplicationListener;
import org.springframework.core.ResolvableType;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class AccountPermCodeRetrieverImpl implements AccountPermCodeRetriever, GenericApplicationListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountPermCodeRetrieverImpl.class);

    protected RoleRepository roleRepository;
    protected MenuRepository menuRepository;
    protected AccountPermCodeAccountMapper accountPermCodeAccountMapper;

    /**
     * Keyed by a RoleAssoc built from the role id; concurrent because request threads read it
     * while scheduled and event-driven refreshes rewrite it.
     */
    protected final ConcurrentHashMap<RoleAssoc, Role> roleAssoc2RoleCache = new ConcurrentHashMap<>(128);
    /**
     * Codes granted by enabled menus and their enabled buttons, grouped by menu identity; an
     * identity whose menus are all disabled maps to an empty set.
     */
    protected final ConcurrentHashMap<Identity, Set<String>> identityToMenuAndButtonPermCodeCache = new ConcurrentHashMap<>(3);

    @Override
    public Set<String> getPermCodes(AccountAssoc accountAssoc) {
        // Role membership is read through the mapper each time; only roles and menu codes come
        // from the caches.
        Set<RoleAssoc> memberRoles = accountPermCodeAccountMapper.getMemberRolesByAccountAssoc(accountAssoc);
        return getPermCodes(memberRoles);
    }

    @Override
    public Set<String> getPermCodes(String accountName) {
        Set<RoleAssoc> memberRoles = accountPermCodeAccountMapper.getMemberRolesByLoginName(accountName);
        return getPermCodes(memberRoles);
    }

    @Override
    public Set<String> getPermCodes(RoleAssoc roleAssoc) {

        Role role = roleAssoc2RoleCache.get(roleAssoc);

        // A role missing from the cache yields no codes; nothing is loaded on demand, so it counts
        // only after the next role refresh.
        if (role == null) {
            return Collections.emptySet();
        }

        Set<String> identityMenuAndButtonPermCodes = identityToMenuAndButtonPermCodeCache.get(role.getIdentity());
        // No menu codes for the role's identity, null or empty, means the role grants nothing even
        // if it lists codes.
        if (CollectionUtils.isEmpty(identityMenuAndButtonPermCodes)) {
            return Collections.emptySet();
        }

        // Intersection: role codes {a, b, x} against identity codes {a, b, c} give {a, b}, so
        // codes of disabled or deleted menus and buttons drop out.
        return role.getPermCodes().stream()
                .filter(p -> identityMenuAndButtonPermCodes.contains(p))
                .collect(Collectors.toSet());
    }

    @Override
    public Set<String> getPermCodes(Set<RoleAssoc> roleAssocs) {
        // Union over all roles with duplicates merged by the set; an empty role set gives an empty
        // result.
        Set<String> result = new HashSet<>(20);
        for (RoleAssoc roleAssoc : roleAssocs) {
            result.addAll(getPermCodes(roleAssoc));
        }
        return result;
    }

    /**
     * fixedDelay is in milliseconds, so 300000 means five minutes after the previous run ends; the
     * listener also runs it once on each context refresh.
     */
    @Scheduled(fixedDelay = 300000)
    @EventListener(ContextRefreshedEvent.class)
    public void refreshCache() {
        refreshRoleCache();
        refreshMenuPermCodeCache();
    }

    protected void refreshRoleCache() {
        List<Role> allRoles = roleRepository.getAll();

        // Collectors.toMap throws IllegalStateException when two roles give equal keys, which ends
        // the refresh before the shared cache is touched.
        Map<RoleAssoc, Role> newRoleCache = allRoles.stream().collect(
                Collectors.toMap(
                        r -> new RoleAssoc(r.getId()),
                        Function.identity()));

        Set<RoleAssoc> oldCacheKeys = new HashSet<>(roleAssoc2RoleCache.keySet());
        Set<RoleAssoc> newCacheKeys = newRoleCache.keySet();

        // Old keys, copied before putAll, that are absent from the new set: old {1, 2, 3} and new
        // {2, 3, 4} give {1}.
        Collection<RoleAssoc> removeCacheKeys = CollectionUtils.removeAll(oldCacheKeys, newCacheKeys);

        // Overwriting and then removing stale keys, rather than clearing and refilling, keeps a
        // role present in both old and new data visible to concurrent lookups throughout.
        roleAssoc2RoleCache.putAll(newRoleCache);
        for (RoleAssoc removeCacheKey : removeCacheKeys) {
            roleAssoc2RoleCache.remove(removeCacheKey);
        }

        LOGGER.info("Cached {} roles", roleAssoc2RoleCache.size());
    }

    protected void refreshMenuPermCodeCache() {
        // Built completely before the shared cache changes, then merged with the same
        // overwrite-then-remove steps as the role cache.
        Map<Identity, Set<String>> newCache = new HashMap<>();

        //get all menu perm codes
        List<Menu> enabledByIdentity = menuRepository.getAll();
        // All menus are grouped, disabled ones included, and filtered per menu later; groupingBy
        // throws if a menu has a null identity.
        Map<Identity, List<Menu>> identity2Menus = enabledByIdentity.stream()
                .collect(Collectors.groupingBy(m -> m.getIdentity()));

        int allPermCount = 0;
        for (Map.Entry<Identity, List<Menu>> entry : identity2Menus.entrySet()) {
            Set<String> permCodes = new HashSet<>(50);

            Identity identity = entry.getKey();
            List<Menu> menus = entry.getValue();

            for (Menu menu : menus) {
                permCodes.addAll(collectMenuAndButtonPermCodes(menu));
            }

            newCache.put(identity, permCodes);
            // Only feeds the log line; a code held under two identities is counted twice.
            allPermCount += permCodes.size();
        }

        Set<Identity> newCacheKeys = newCache.keySet();
        Set<Identity> oldCacheKeys = new HashSet<>(identityToMenuAndButtonPermCodeCache.keySet());
        Collection<Identity> removeCacheKeys = CollectionUtils.removeAll(oldCacheKeys, newCacheKeys);

        identityToMenuAndButtonPermCodeCache.putAll(newCache);
        for (Identity removeCacheKey : removeCacheKeys) {
            identityToMenuAndButtonPermCodeCache.remove(removeCacheKey);
        }

        LOGGER.info("Cached {} identity, {} menu perm codes", newCache.size(), allPermCount);

    }

    /**
     * One menu's codes: none if the menu is disabled; with no business types, its own code plus
     * those of enabled buttons; otherwise the populated menu and button codes for each business
     * type.
     */
    private Set<String> collectMenuAndButtonPermCodes(Menu menu) {
        Set<String> permCodes = new HashSet<>();

        if (!menu.isEnabled()) {
            return Collections.emptySet();
        }

        if (CollectionUtils.isEmpty(menu.getBizTypeAssocs())) {
            // Blank codes are skipped, so a menu without its own code can still contribute its
            // buttons' codes.
            if (StringUtils.isNotBlank(menu.getPermCode())) {
                permCodes.add(menu.getPermCode());
            }

            //circle buttons
            for (Button button : menu.getButtons()) {
                if (!button.isEnabled()) {
                    continue; // circle
                }

                if (StringUtils.isNotBlank(button.getPermCode())) {
                    permCodes.add(button.getPermCode());
                }

            } //circle buttons

        } else {
            //circle bizTypes
            for (BizTypeAssoc bizTypeAssoc : menu.getBizTypeAssocs()) {

                // The blank check is on the raw code but the populated form is stored, so a menu
                // with two business types can add two menu codes.
                if (StringUtils.isNotBlank(menu.getPermCode())) {
                    permCodes.add(menu.getPopulatedPermCode(bizTypeAssoc));
                }

                //circle buttons
                for (Button button : menu.getButtons()) {
                    if (!button.isEnabled()) {
                        continue; // circle
                    }

                    if (StringUtils.isNotBlank(button.getPermCode())) {
                        permCodes.add(button.getPopulatedPermCode(bizTypeAssoc));
                    }

                } //circle buttons
            } //circle bizTypes
        }

        return permCodes;
    }

    @Autowired
    public void setRoleRepository(RoleRepository roleRepository) {
        this.roleRepository = roleRepository;
    }

    @Autowired
    public void setMenuRepository(MenuRepository menuRepository) {
        this.menuRepository = menuRepository;
    }

    @Autowired
    public void setAccountPermCodeAccountMapper(AccountPermCodeAccountMapper accountPermCodeAccountMapper) {
        this.accountPermCodeAccountMapper = accountPermCodeAccountMapper;
    }

    @Override
    public boolean supportsEventType(ResolvableType eventType) {
        // Delivery covers only menu and role insert, update and delete events; account changes are
        // handled by the mapper cache flusher.
        return eventType.isAssignableFrom(MenuAfterInsertEvent.class)
            || eventType.isAssignableFrom(MenuAfterUpdateEvent.class)
            || eventType.isAssignableFrom(MenuAfterDeleteEvent.class)

            || eventType.isAssignableFrom(RoleAfterInsertEvent.class)
            || eventType.isAssignableFrom(RoleAfterUpdateEvent.class)
            || eventType.isAssignableFrom(RoleAfterDeleteEvent.class);
    }

    @Override
    public boolean supportsSourceType(Class<?> sourceType) {
        return true;
    }

    @Override
    public void onApplicationEvent(ApplicationEvent event) {
        // Class.isAssignableFrom here is true when the event's class is the listed class or a
        // supertype of it; a menu event refreshes only menu codes, and every other delivered
        // event, such as a role event, refreshes only roles.
        if (event.getClass().isAssignableFrom(MenuAfterInsertEvent.class)
                || event.getClass().isAssignableFrom(MenuAfterUpdateEvent.class)
                || event.getClass().isAssignableFrom(MenuAfterDeleteEvent.class)) {
            refreshMenuPermCodeCache();
        } else {
            refreshRoleCache();
        }
    }

    @Override
    public int getOrder() {
        return 0;
    }
}
