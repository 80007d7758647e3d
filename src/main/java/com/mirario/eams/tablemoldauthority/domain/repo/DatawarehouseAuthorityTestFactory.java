/*
 * Creates DatawarehouseAuthority models linked to a data warehouse and an authority item.
 * newRandom takes an empty model from the repository and calls randomSetProperty.
 * randomSetProperty inserts one record through each of DatawarehouseTestFactory and
 * AuthorityItemTestFactory and stores their ids in the two associations. newRandomAndInsert adds a
 * saveOrUpdate call so that the authority row itself is written.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseTestFactory;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatawarehouseAuthorityTestFactory implements DomainTestFactory<DatawarehouseAuthority> {

    @Autowired
    private DatawarehouseAuthorityRepository datawarehouseAuthorityRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Autowired
    private DatawarehouseTestFactory datawarehouseTestFactory;
    @Autowired
    private AuthorityItemTestFactory authorityItemTestFactory;

    @Override
    public DatawarehouseAuthority newRandom() {
        DatawarehouseAuthority model = datawarehouseAuthorityRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public DatawarehouseAuthority newRandomAndInsert() {
        DatawarehouseAuthority model = this.newRandom();
        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(DatawarehouseAuthority model) {
        // Both referenced records are saved before their ids are wrapped, so the associations
        // never carry an id that has not been stored. Each call adds two new records, even when
        // called from newRandom or from an update test.
        model.setDatawarehouseAssoc(new DatawarehouseAssoc(datawarehouseTestFactory.newRandomAndInsert().getId()));
        model.setAuthorityItemAssoc(new AuthorityItemAssoc(authorityItemTestFactory.newRandomAndInsert().getId()));
    }

}
