/*
 * Spring repository that loads and stores NorvaVikUser entities through NorvaVikUserMapper on top
 * of the shared AbstractRootEntityRepository. It creates models wired with this repository's bean
 * and fills each loaded user's permission codes from a separate join query. On update it replaces
 * a user's permission rows wholesale, first deleting them and then inserting the current set.
 */
package com.mirario.eams.system.norvavik.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class NorvaVikUserRepositoryImpl
        extends AbstractRootEntityRepository<NorvaVikUser, NorvaVikUserAssoc> implements NorvaVikUserRepository {
    @Autowired
    protected NorvaVikUserMapper norvaVikUserMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return this.norvaVikUserMapper;
    }

    @Override
    public NorvaVikUser newModel() {
        NorvaVikUserModel norvaVikUserModel = new NorvaVikUserModel();
        // Wiring the repository here lets a fresh model call saveOrUpdate and delete without
        // further setup.
        wireSpringBeans(norvaVikUserModel);
        return norvaVikUserModel;
    }

    @Override
    public NorvaVikUser getByDogId(String dogId) {
        NorvaVikUser norvaVikUser = this.norvaVikUserMapper.getByDogId(dogId);
        // The single result is wrapped in a one-element list so that the list-based postSelect
        // step can handle it.
        this.postSelect(Collections.singletonList(norvaVikUser));
        return norvaVikUser;
    }

    @Override
    public List<NorvaVikUser> getAll() {
        List<NorvaVikUser> result = this.norvaVikUserMapper.getAll();
        this.postSelect(result);
        return result;
    }

    @Override
    public NorvaVikUser geByAccountAssoc(AccountAssoc accountAssoc) {
        // Unlike getByDogId and getAll, this returns the mapper result without calling postSelect.
        // A null accountAssoc throws a NullPointerException when its id is read.
        NorvaVikUser norvaVikUser = this.norvaVikUserMapper.getByAccountId(accountAssoc.getId());
        return norvaVikUser;
    }

    @Override
    protected void wireSpringBeans(NorvaVikUser domainObject) {
        NorvaVikUserModel model = (NorvaVikUserModel)domainObject;
        // The bean is looked up in the application context by this class, so the model gets the
        // container-managed instance, which may differ from this when Spring wraps the bean.
        model.setNorvaVikUserRepository((NorvaVikUserRepository) this.applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<NorvaVikUser> domainObjectList) {
        // A null or empty list returns early, so no permission query runs with an empty id set.
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }
        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        // 获取权限
        List<HashMap> permcodes = this.norvaVikUserMapper.fetchPermCodes(ids);
        Map<Long, NorvaVikUser> idMap = RootHelper.createIdMap(domainObjectList);
        // Rows are matched to users through idMap using the super_dog_user_id and perm_code keys.
        // Each code is added as a string to the user's set, so rows (5,'A') and (5,'B') give user
        // 5 the codes A and B, and a repeated code collapses.
        DomainAssembleHelper.assembleJoinProperty(idMap, permcodes, "super_dog_user_id", "perm_code", (norvaVikUser, permCode) -> {
            norvaVikUser.getPermCodes().add(permCode.toString());
        });
    }

    @Override
    protected void updateCollectionProperties(NorvaVikUser domainObject) {
        // 权限
        Long[] norvaVikUserIds = new Long[] { domainObject.getId() };
        // Deleting and then inserting makes the stored codes exactly the current set. A null or
        // empty set leaves the user with none.
        this.norvaVikUserMapper.deletePermissions(norvaVikUserIds);
        // The insert is skipped for a null or empty set, since there are no rows to add.
        if (CollectionUtils.isNotEmpty(domainObject.getPermCodes())) {
            this.norvaVikUserMapper.insertPermissions(domainObject.getId(), domainObject.getPermCodes());
        }
    }
}
