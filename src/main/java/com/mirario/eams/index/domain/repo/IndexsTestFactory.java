/*
 * Builds Indexs models filled with random values, both for the repository tests and for other
 * factories that need a saved index to link to. newRandom takes a model from the repository and
 * fills it through randomSetProperty, and newRandomAndInsert also saves it. Every linked index
 * comes from insertPlain, which saves a row with only a name.
 */
package com.mirario.eams.index.domain.repo;

import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsTestFactory
   implements DomainTestFactory<Indexs> {

    @Autowired
    private IndexsRepository indexsRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private AccountTestFactory accountTestFactory;
    @Autowired
    private IndexsTestFactory indexsTestFactory;
    
    public Indexs newRandom() {
        Indexs model = indexsRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    public Indexs newRandomAndInsert() {
        Indexs model = newRandom();
        model.saveOrUpdate();
        return model;
    }
    
    /**
     * Overwrites every property the tests compare, so calling it on a loaded model, as testUpdate
     * does, changes all of them. Each call saves three plain index rows (two for the list and one
     * for the parent) and asks accountTestFactory for a new account. For example,
     * newRandomAndInsert leads to four Indexs saves in all.
     */
    public void randomSetProperty(Indexs model) {
        model.setName(RandomGenerator.randomStringNumeric(10));
        List<IndexsAssoc> indexsList = new ArrayList<>();
        // Links are made through insertPlain rather than newRandomAndInsert, because that path
        // calls randomSetProperty again and would recurse without end.
        IndexsAssoc indexsAssoc1 = new IndexsAssoc(insertPlain().getId());
        IndexsAssoc indexsAssoc2 = new IndexsAssoc(insertPlain().getId());
        indexsList.add(indexsAssoc1);
        indexsList.add(indexsAssoc2);
        model.setAccountAssoc(new AccountAssoc(accountTestFactory.newRandomAndInsert().getId()));
        model.setUpdateDate(RandomGenerator.randomLocalDate());
        model.setCreateDate(RandomGenerator.randomLocalDate());
        model.setOrderNo(RandomGenerator.nextInt(10000));
        model.setFormulaStr(RandomGenerator.randomStringNumeric(10));
        model.setUndergraduateCore(RandomGenerator.nextBoolean());
        model.setPostgraduateCore(RandomGenerator.nextBoolean());
        model.setOrderBy(RandomGenerator.randomStringNumeric(10));
        model.setIndexsAssocs(indexsList);
        model.setParentIndexsAssoc(new IndexsAssoc(insertPlain().getId()));
    }

    /**
     * An index row with a name only, so the related rows need no related rows of their own.
     */
    private Indexs insertPlain() {
        Indexs model = indexsRepository.newModel();
        model.setName(RandomGenerator.randomStringNumeric(10));
        model.saveOrUpdate();
        return model;
    }
}
