/*
 * Creates DataFieldAuthority models whose two associations point at records that this factory
 * inserts first. newRandom gets an empty model from the repository and calls randomSetProperty.
 * randomSetProperty uses DataFieldTestFactory and AuthorityItemTestFactory to insert one data
 * field and one authority item and wraps their ids. newRandomAndInsert then saves the result.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldTestFactory;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataFieldAuthorityTestFactory implements DomainTestFactory<DataFieldAuthority> {

    @Autowired
    private DataFieldAuthorityRepository dataFieldAuthorityRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Autowired
    private DataFieldTestFactory dataFieldTestFactory;
    @Autowired
    private AuthorityItemTestFactory authorityItemTestFactory;

    @Override
    public DataFieldAuthority newRandom() {
        DataFieldAuthority model = dataFieldAuthorityRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public DataFieldAuthority newRandomAndInsert() {
        DataFieldAuthority model = this.newRandom();
        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(DataFieldAuthority model) {
        // Inserting before wrapping gives each association a real id. This happens on every call,
        // including through newRandom, which leaves the DataFieldAuthority itself unsaved.
        model.setDataFieldAssoc(new DataFieldAssoc(dataFieldTestFactory.newRandomAndInsert().getId()));
        model.setAuthorityItemAssoc(new AuthorityItemAssoc(authorityItemTestFactory.newRandomAndInsert().getId()));
    }

}
