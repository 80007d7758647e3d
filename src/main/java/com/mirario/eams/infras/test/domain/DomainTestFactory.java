/*
 * Contract for test factories that build root entities with random property values, either only in
 * memory or also inserted into the database.
 */
package com.mirario.eams.infras.test.domain;

import com.mirario.eams.infras.domain.RootEntity;

public interface DomainTestFactory<R extends RootEntity<R>> {

    /**
     * 产出一个使用了随机属性值的领域实例。<br/>
     * 该领域的属性值，可能已经存在于数据库中。
     */
    R newRandom();

    /**
     * 产出一个使用了随机属性值的领域实例，并插入到数据库中。
     */
    R newRandomAndInsert();

    /**
     * 对一个新产出的领域实例的属性做随机设置。
     */
    default void randomSetProperty(R domain) {

    }
}
