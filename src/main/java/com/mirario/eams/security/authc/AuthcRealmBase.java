/*
 * Looks up an account by login name and turns it into Shiro authentication info. The checks run in
 * a fixed order: the account must exist, be enabled and not be expired; its roles must carry the
 * identity the subclass supports; then every custom guard may veto it. Only after all of these
 * pass is the linked person loaded. The principals are stored as a two-element list whose order
 * PrincipalHelper depends on. The repositories are injected through setters and must be set before
 * the first authentication, or the lookups fail with a NullPointerException.
 */
package com.mirario.eams.security.authc;

import com.mirario.eams.security.helper.PrincipalHelper;
import com.mirario.eams.security.subject.Principal;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.credential.CredentialsMatcher;
import org.apache.shiro.cache.CacheManager;
import org.apache.shiro.realm.AuthenticatingRealm;

public abstract class AuthcRealmBase extends AuthenticatingRealm {
    
    /**
     * Source of the account row; it is queried by login name.
     */
    protected AccountRepository accountRepository;

    protected PersonRepository personRepository;

    protected RoleRepository roleRepository;

    /**
     * Starts empty, so no custom guard runs unless a list is injected. The list's order is the
     * order in which guards are consulted.
     */
    protected List<? extends CustomAuthcGuard> customAuthcGuardList = new ArrayList<>();
    
    public AuthcRealmBase() {
        super();
    }

    public AuthcRealmBase(CacheManager cacheManager) {
        super(cacheManager);
    }

    public AuthcRealmBase(CredentialsMatcher matcher) {
        super(matcher);
    }

    public AuthcRealmBase(CacheManager cacheManager, CredentialsMatcher matcher) {
        super(cacheManager, matcher);
    }

    /**
     * Each rejection throws, so a caller receives either complete info or an exception; null is
     * never returned.
     */
    protected AuthenticationInfo doGetAuthenticationInfoByUsername(String username) {

        Account account = accountRepository.getByLoginName(username);

        if (account == null) {
            throw new UnknownAccountException(username + " 账号不存在");
        } else if (!account.isEnabled()) {
            throw new LockedAccountException(username + " 账号禁用");
        } else {
            // account expire
            if (account.isExpired()) {
                throw new LockedAccountException(username + " 账号过期");
            }
        }
        
        // Identities are resolved from the account's role membership. Rejection happens when the
        // list is empty or when it lacks the subclass identity, and the contains check relies on
        // Identity equality.
        List<Identity> identities = roleRepository.getIdentities(account.getMemberOf());
        if (CollectionUtils.isEmpty(identities) || !identities.contains(this.getSupportedIdentity())) {
            throw new AuthenticationException(username + "身份不匹配");
        }
        
        // The first guard that returns a non-blank message stops the loop, and that message
        // becomes the exception text. Null, empty or whitespace results let the account through.
        for (CustomAuthcGuard customAuthcGuard : customAuthcGuardList) {
            String result = customAuthcGuard.doGuard(account);
            if (StringUtils.isNotBlank(result)) {
                throw new AuthenticationException(result);
            }
        }

        Person person = personRepository.getByAssoc(account.getPersonAssoc());

        Principal principal = PrincipalHelper.createPrincipal(
                account.getLoginName(), account.getId(),
                person.getName(), person.getId());

        // The order is fixed: the login name at index 0 is the primary principal, and the
        // Principal at index 1 is what PrincipalHelper reads through asList().get(1).
        List<Object> principalCollection = new ArrayList<>(2);
        principalCollection.add(account.getLoginName());
        principalCollection.add(principal);

        // 明文
        return new SimpleAuthenticationInfo(principalCollection, account.getPlainPassword().toCharArray(), getName());
    }

    /**
     * Each subclass names the single identity its accounts must hold, so separate realms can
     * accept different kinds of user.
     */
    protected abstract Identity getSupportedIdentity();
    
    public void setAccountRepository(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public void setPersonRepository(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }

    public void setRoleRepository(RoleRepository roleRepository) {
        this.roleRepository = roleRepository;
    }
    
    public void setCustomAuthcGuardList(List<? extends CustomAuthcGuard> customAuthcGuardList) {
        this.customAuthcGuardList = customAuthcGuardList;
    }
    
}
