/*
 * In-memory cache that answers three questions: which permission codes need the dongle, which of
 * those codes each dongle account holds, and which dongle id is bound to an account. The three
 * concurrent maps are filled only by the scheduled refresh, which reads codes from the mapper and
 * users from the repository. Each refresh adds new entries before it removes stale ones, so
 * readers never see a map emptied partway through. Codes are stored lower-cased and every lookup
 * lower-cases its argument, which makes matching case-insensitive. Before the first refresh all
 * maps are empty, so needNorvaVik returns false for every code.
 */
package com.mirario.eams.security.norvavik.cache;

import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;

public class NorvaVikSecurityCacheImpl implements NorvaVikSecurityCache {

    protected static final Logger LOGGER = LoggerFactory.getLogger(NorvaVikSecurityCacheImpl.class);
    /**
     * 所有加密狗权限的权限码，如果为加密狗，即需要验证
     */
    protected final ConcurrentHashMap<String, Object> norvaVikPermCodes = new ConcurrentHashMap<>();
    /**
     * 用于判断该用户是否需要加密狗权限
     */
    protected final ConcurrentHashMap<Long, Set<String>> accountId2PermCodes = new ConcurrentHashMap<>();
    /**
     * 此账号绑定的加密狗编号
     */
    protected final ConcurrentHashMap<Long, String> accountId2DogId = new ConcurrentHashMap<>();
    /**
     * Set by NorvaVikConfiguration when it builds this bean; refreshPermCodes dereferences it, so
     * it must be set before the first scheduled run.
     */
    protected NorvaVikSecurityCacheMapper norvaVikUserCacheMapper;
    protected NorvaVikUserRepository norvaVikUserRepository;

    /**
     * 根据权限名判断该权限是否需要加密狗才能访问
     *
     * @param permCode 权限（perm）名称，不区分大小写
     * @return true: 该权限需要登录加密狗才能访问，否则无需加密狗
     */
    @Override
    public boolean needNorvaVik(String permCode) {
        // StringUtils.lowerCase returns null for null, and ConcurrentHashMap.containsKey(null)
        // throws NullPointerException, so a null permCode throws rather than returning false.
        return norvaVikPermCodes.containsKey(StringUtils.lowerCase(permCode));
    }

    @Override
    public boolean isGranted(Long accountId, String permCode) {
        Set<String> permCodes = accountId2PermCodes.get(accountId);
        // An account that has no entry, or whose entry is an empty set, is refused.
        if (CollectionUtils.isEmpty(permCodes)) {
            return false;
        }
        // For example, a request for "Order:Edit" matches a stored "order:edit".
        return permCodes.contains(StringUtils.lowerCase(permCode));
    }

    @Override
    public boolean isNorvaVikUser(Long accountId) {
        // This tests the key only, so an account mapped to an empty set still counts as a dongle
        // user even though isGranted refuses it every permission.
        return accountId2PermCodes.keySet().contains(accountId);
    }

    @Override
    public String getDogId(Long accountId) {
        // Returns null for an account with no bound dongle.
        return accountId2DogId.get(accountId);
    }

    /**
     * With a fixed delay, the next run starts a set time after the previous run ends, so runs
     * never overlap; that time comes from the cache-refresh-delay property.
     */
    @Scheduled(fixedDelayString = "${eams.security.super-dog.cache-refresh-delay}")
    protected void refresh() {
        refreshPermCodes();
        refreshUsers();
    }

    /**
     * Worked example: the old keys are {a,b} and the mapper returns {b,c}. The puts give {a,b,c},
     * the snapshot minus the new set leaves {a}, and removing a leaves {b,c}. The log then reports
     * 2 loaded and 1 unloaded.
     */
    protected void refreshPermCodes() {
        LOGGER.info("Start refresh need super dog perm codes");
        Set<String> permCodes = norvaVikUserCacheMapper.getAllNorvaVikPermCodes();
        // 必须转小写，与查询时一致
        permCodes = lowerCasePermCodes(permCodes);

        // 取快照，以免合并中发生修改
        Set<String> oldNorvaVikPermCodes = new HashSet<>(norvaVikPermCodes.keySet());
        // 先加载新的权限码
        permCodes.stream().forEach(p -> norvaVikPermCodes.put(p, p));
        // 只移除新表中没有的，防止先出现不存在的加载后获取不到
        oldNorvaVikPermCodes.removeAll(permCodes);
        // 移除旧表中有新表没有的
        oldNorvaVikPermCodes.stream().forEach(oldPermCode -> norvaVikPermCodes.remove(oldPermCode));
        // 可能会出现短暂不一致
        LOGGER.info("{} need super dog perm codes loaded", permCodes.size());
        // The count reports the codes removed in this run, not the size of the map.
        LOGGER.info("{} need super dog perm codes unloaded", oldNorvaVikPermCodes.size());
    }

    private void refreshUsers() {
        List<NorvaVikUser> norvaVikUsers = norvaVikUserRepository.getAll();
        LOGGER.info("Start refresh super dog users");

        // 快照
        Map<Long, String> oldAccountIdDogId = new HashMap<>(accountId2DogId);
        // Collectors.toMap throws IllegalStateException on a duplicate account id and
        // NullPointerException on a null dog id. Either exception is thrown before any map is
        // changed.
        Map<Long, String> newAccountId2DogId = norvaVikUsers.stream()
            .collect(Collectors.toMap(u -> u.getAccountAssoc().getId(), u -> u.getDogId()));
        // 先加载，然后再卸载
        accountId2DogId.putAll(newAccountId2DogId);
        // After this step the snapshot keeps only the accounts the repository no longer returns;
        // those are the ones removed next.
        oldAccountIdDogId.keySet().removeAll(newAccountId2DogId.keySet());
        oldAccountIdDogId.keySet().stream().forEach(accountId -> {
            String s = accountId2DogId.remove(accountId);
        });

        LOGGER.info("{} super dog users loaded", newAccountId2DogId.size());
        LOGGER.info("{} super dog users unloaded", oldAccountIdDogId.size());

        // 快照
        Map<Long, Set<String>> oldAccountId2PermCodes = new HashMap<>(accountId2PermCodes);
        // Each user's codes are lower-cased here so that isGranted, which lower-cases its
        // argument, can match them.
        Map<Long, Set<String>> newAccountId2PermCodes = norvaVikUsers.stream()
            .collect(Collectors.toMap(u -> u.getAccountAssoc().getId(), u -> lowerCasePermCodes(u.getPermCodes())));
        // 先加载，然后再卸载
        accountId2PermCodes.putAll(newAccountId2PermCodes);
        // As with the dog ids, only accounts missing from the new data are removed, after the new
        // sets have already been put.
        oldAccountId2PermCodes.keySet().removeAll(newAccountId2PermCodes.keySet());
        oldAccountId2PermCodes.keySet().stream().forEach(accountId -> {
            Set set = accountId2PermCodes.remove(accountId);
        });
    }

    /**
     * Returns a new set and leaves the argument unchanged. Codes that differ only by case collapse
     * into one, so {"A","a"} gives {"a"}.
     */
    protected Set<String> lowerCasePermCodes(Set<String> permCodes) {
        return permCodes.stream().map(StringUtils::lowerCase).collect(Collectors.toSet());
    }

    @Autowired
    public void setNorvaVikUserCacheMapper(NorvaVikSecurityCacheMapper norvaVikUserCacheMapper) {
        this.norvaVikUserCacheMapper = norvaVikUserCacheMapper;
    }

    @Autowired
    public void setNorvaVikUserRepository(NorvaVikUserRepository norvaVikUserRepository) {
        this.norvaVikUserRepository = norvaVikUserRepository;
    }
}
