package com.mirario.eams.security.authc.simulate.config;

import com.mirario.eams.security.authc.CustomManagerAuthcGuard;
import com.mirario.eams.security.authc.simulate.realm.SimulateAuthcRealm;
import com.mirario.eams.security.authc.simulate.realm.service.SimulateService;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.role.domain.repo.RoleRepository;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Builds the realm for simulated login and hands it the shared repositories, the simulate service
 * and any custom guards.
 */
@Configuration
public class SimulateAuthcRealmConfiguration {

    @Autowired
    private AccountRepository accountRepository;

    @Autowired
    private PersonRepository personRepository;

    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private SimulateService simulateService;

    /**
     * Optional: with no guard beans in the context this stays null instead of failing startup.
     */
    @Autowired(required = false)
    private List<CustomManagerAuthcGuard> customManagerAuthcGuardList;


    @Bean
    public SimulateAuthcRealm simulateAuthcRealm() {

        SimulateAuthcRealm realm = new SimulateAuthcRealm();
        realm.setName("simulateAuthcRealm");
        realm.setAccountRepository(accountRepository);
        realm.setPersonRepository(personRepository);
        realm.setRoleRepository(roleRepository);

        realm.setSimulateService(simulateService);

        // A null or empty guard list is skipped, so the realm keeps whatever guard list it already
        // holds.
        if (CollectionUtils.isNotEmpty(customManagerAuthcGuardList)) {
            realm.setCustomAuthcGuardList(customManagerAuthcGuardList);
        }

        return realm;
    }



}
