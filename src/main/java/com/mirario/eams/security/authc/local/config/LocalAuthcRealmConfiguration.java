/*
 * Builds the local password realm for administrator logins as a Spring bean. It wires in the
 * account, person and role repositories the realm uses, plus any manager login guards found in the
 * context.
 */
package com.mirario.eams.security.authc.local.config;

import com.mirario.eams.security.authc.CustomManagerAuthcGuard;
import com.mirario.eams.security.authc.local.realm.LocalAuthcCredentialsMatcher;
import com.mirario.eams.security.authc.local.realm.LocalAuthcRealm;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The one local (password) realm: administrator accounts. The login token carries no identity,
 * so a second local realm would have to succeed for the same token too.
 */
@Configuration
public class LocalAuthcRealmConfiguration {

    @Autowired
    private AccountRepository accountRepository;

    @Autowired
    private PersonRepository personRepository;

    @Autowired
    private RoleRepository roleRepository;

    /**
     * required = false leaves this null when no guard bean exists, instead of failing startup.
     */
    @Autowired(required = false)
    private List<CustomManagerAuthcGuard> customManagerAuthcGuardList;

    @Bean
    public LocalAuthcRealm managerLocalAuthcRealm() {
        // The anonymous subclass fixes the identity to ADMINISTRATOR, so this realm serves only
        // that identity.
        LocalAuthcRealm realm = new LocalAuthcRealm(new LocalAuthcCredentialsMatcher()) {
            @Override
            protected Identity getSupportedIdentity() {
                return Identity.ADMINISTRATOR;
            }
        };
        realm.setName("managerLocalAuthcRealm");
        realm.setAccountRepository(accountRepository);
        realm.setPersonRepository(personRepository);
        realm.setRoleRepository(roleRepository);

        // isNotEmpty is false for null, so when there are no guards the realm keeps whatever list
        // it starts with.
        if (CollectionUtils.isNotEmpty(customManagerAuthcGuardList)) {
            realm.setCustomAuthcGuardList(customManagerAuthcGuardList);
        }

        return realm;
    }

}
