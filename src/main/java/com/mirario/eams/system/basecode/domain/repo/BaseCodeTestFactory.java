/*
 * Spring component that builds base-code entities of any subclass filled with random values and
 * can optionally save them, so tests need not choose fixed codes.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BaseCodeTestFactory {

    @Autowired
    private BaseCodeRepository baseCodeRepository;


    /**
     * The type needs an accessible no-argument constructor, and any failure while building is
     * rethrown wrapped in a RuntimeException. Each field gets eight random letters.
     */
    public <T extends BaseCode> T newRandom(Class<T> baseCodeClass) {
        try {
            T t = baseCodeClass.newInstance();
            t.setCode(RandomStringUtils.randomAlphabetic(8));
            t.setNameZh(RandomStringUtils.randomAlphabetic(8));
            t.setNameEn(RandomStringUtils.randomAlphabetic(8));
            return t;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends BaseCode> T newRandomAndInsert(Class<T> baseCodeClass) {
        T t = newRandom(baseCodeClass);
        baseCodeRepository.insert(t);
        return t;
    }
}
