/*
 * Persists Role aggregates through RoleMapper and announces each write as Spring events. It
 * overrides hooks of AbstractRootEntityRepository: updateCollectionProperties rewrites the
 * permission join, assembleCollectionProperty fills permCodes for loaded roles, and the post hooks
 * publish a role event followed by an AuthzNeedRefreshEvent. update first compares the model with
 * its stored row; if identity or biz type differ, permissions are cleared and an extra event
 * follows the save. Spring must inject roleMapper and publisher through their setters before any
 * call.
 */
package com.mirario.eams.system.role.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.role.domain.event.RoleAfterDeleteEvent;
import com.mirario.eams.system.role.domain.event.RoleAfterInsertEvent;
import com.mirario.eams.system.role.domain.event.RoleAfterUpdateEvent;
import com.mirario.eams.system.role.domain.event.RoleIdentityOrBizTypeChangedEvent;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.security.Identity;
import com.mirario.eams.system.security.event.AuthzNeedRefreshEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class RoleRepositoryImpl extends AbstractRootEntityRepository<Role, RoleAssoc> implements
        RoleRepository, ApplicationEventPublisherAware {

    /**
     * Injected by setRoleMapper and handed to the base class through getRootEntityMapper.
     */
    private RoleMapper roleMapper;

    /**
     * Set by Spring through ApplicationEventPublisherAware; update and the post hooks all publish
     * through it.
     */
    private ApplicationEventPublisher publisher;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return roleMapper;
    }

    @Override
    @Loggable
    @Transactional
    public int update(Role model) {
        // Must run before super.update: once the model is written, the stored row would match it
        // and no change would ever be seen.
        boolean identityOrBizTypeChanged = this.isIdentityOrBizTypeChanged(model);

        // a changed identity or biz type invalidates the role's permissions
        if (identityOrBizTypeChanged) {
            // Done before saving so the role is persisted with an empty permission set.
            model.getPermCodes().clear();
        }

        int update = super.update(model);

        if (identityOrBizTypeChanged) {
            publisher.publishEvent(new RoleIdentityOrBizTypeChangedEvent(this, new RoleAssoc(model.getId())));
        }

        return update;
    }

    @Override
    protected void updateCollectionProperties(Role model) {

        // Rewrites the join wholesale: delete all rows for this role, then insert one per code.
        // Example: stored {A, B}, model {B, C} gives delete both, insert B and C. Empty permCodes
        // leaves no rows.
        Long[] roleIds = {model.getId()};
        roleMapper.deletePermission(roleIds);
        for (String permCode: model.getPermCodes()) {
            roleMapper.insertPermission(model.getId(), permCode);
        }
    }

    /**
     * Compares identity with equals, so a null identity on the argument or a null from getById
     * throws NullPointerException; biz types use Objects.equals, so both null counts as equal.
     * Example: same identity, biz type X becomes null, returns true.
     */
    public boolean isIdentityOrBizTypeChanged(Role role) {
        Role roleInDb = this.getById(role.getId());

        if (role.getIdentity().equals(roleInDb.getIdentity()) &&
                Objects.equals(role.getBizTypeAssoc(), roleInDb.getBizTypeAssoc())) {
            return false;
        }

        return true;
    }

    @Override
    public List<Role> getAll(){
        List<Role> result = roleMapper.getAll();
        // Same post-load step as getByBizType, applied to every role returned.
        this.postSelect(result);
        return result;
    }

    @Override
    public Set<RoleAssoc> getAllAssocs(){
        return roleMapper.getAllAssocs();
    }
    
    @Override
	public Set<RoleAssoc> getNeedRoles() {
		return roleMapper.getNeedRoles();
	}

    @Override
    public List<Role> getByBizType(BizTypeAssoc bizTypeAssoc){
        // bizTypeAssoc must be non-null; only its id reaches the mapper.
        List<Role> result = roleMapper.getByBizType(bizTypeAssoc.getId());
        this.postSelect(result);
        return result;
    }

    @Override
    public List<Identity> getIdentities(Set<RoleAssoc> roleAssocs){
        // An empty set becomes an empty id array passed to the mapper.
        return roleMapper.getIdentities(RootHelper.collectAssocIds(roleAssocs).toArray(new Long[0]));
    }

    @Override
    public List<BizType> getBizTypes(Set<RoleAssoc> roleAssocs){
        return roleMapper.getBizTypes(RootHelper.collectAssocIds(roleAssocs).toArray(new Long[0]));
    }

    @Override
    public Role getByRoleNameZh(String nameEn) {
    	
    	return roleMapper.getByRoleNameZh(nameEn);
    }

    @Override
    protected void postInsert(Role model){
        // Role event first, authorization refresh second; this order is repeated in postUpdate and
        // postDelete.
        publisher.publishEvent(new RoleAfterInsertEvent(this, Collections.singleton(new RoleAssoc(model.getId()))));
        publisher.publishEvent(new AuthzNeedRefreshEvent(this));
    }

    @Override
    protected void postUpdate(Role model){
        publisher.publishEvent(new RoleAfterUpdateEvent(this, Collections.singleton(new RoleAssoc(model.getId()))));
        publisher.publishEvent(new AuthzNeedRefreshEvent(this));
    }

    /**
     * Example: ids {3, 5} yield one RoleAfterDeleteEvent holding associations for 3 and 5, then
     * one AuthzNeedRefreshEvent; an empty array still publishes both, with an empty set.
     */
    protected void postDelete(Long[] ids){
        Set<RoleAssoc> assocs = new HashSet<>();
        for (Long id: ids) {
            assocs.add(new RoleAssoc(id));
        }
        publisher.publishEvent(new RoleAfterDeleteEvent(this, assocs));
        publisher.publishEvent(new AuthzNeedRefreshEvent(this));
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher  applicationEventPublisher){
        this.publisher = applicationEventPublisher;
    }

    @Autowired
    public void setRoleMapper(RoleMapper roleMapper){
        this.roleMapper = roleMapper;
    }

    /**
     * Loads permission codes for the whole batch in one query: collect ids, fetch join rows, index
     * roles by id, then append each perm_code, converted with toString, to the role matching its
     * role_id. Codes are added to the existing set, not replacing it. Example: roles 1 and 2 with
     * rows (1,a), (1,b), (2,c) give role 1 {a, b} and role 2 {c}. A null or empty list returns
     * before any query.
     */
    protected void assembleCollectionProperty(List<Role> domainObjectList) {

        if(CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }

        Set<Long> ids = RootHelper.collectIds(domainObjectList);

        List<HashMap> permcodes = this.roleMapper.getPermCode(ids);

        Map<Long, Role> idMap = RootHelper.createIdMap(domainObjectList);

        DomainAssembleHelper.assembleJoinProperty(idMap, permcodes, "role_id", "perm_code", (role, permCode) -> {
            role.getPermCodes().add(permCode.toString());
        });
    }

}
