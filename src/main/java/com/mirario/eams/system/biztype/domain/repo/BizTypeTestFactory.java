/*
 * Supplies BizType test data: newRandom builds an unsaved entity with two random 8-letter names,
 * and newRandomAndInsert persists it through the repository, whose insert sets the id on that same
 * object, so callers such as DepartmentTestFactory can read getId() from the result.
 */
package com.mirario.eams.system.biztype.domain.repo;

import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizType;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BizTypeTestFactory implements DomainTestFactory<BizType> {

    @Autowired private BizTypeRepository bizTypeRepository;

    @Override
    public BizType newRandom() {
        BizType bizType = new BizType();
        bizType.setNameZh( RandomStringUtils.randomAlphabetic(8) );
        bizType.setNameEn( RandomStringUtils.randomAlphabetic(8) );
        return bizType;
    }

    @Override
    public BizType newRandomAndInsert() {
        BizType bizType = newRandom();
        bizTypeRepository.insert(bizType);
        return bizType;
    }

}
