/*
 * A business type entity whose id and two localized names, nameZh and nameEn, live in the
 * inherited localized model; the constructors only forward to matching parent constructors.
 */
package com.mirario.eams.system.biztype.domain.model;

import com.mirario.eams.infras.domain.RootI18nEntity;
import com.mirario.eams.infras.domain.RootI18nModel;

public class BizType extends RootI18nModel implements
        RootI18nEntity<BizType> {

    private static final long serialVersionUID = -367315525183098133L;

    public BizType() {
    }

    public BizType(String nameZh, String nameEn) {
        super(nameZh, nameEn);
    }

    public BizType(Long id) {
        super(id);
    }

    /**
     * Takes the names first but hands the id to the parent constructor first.
     */
    public BizType(String nameZh, String nameEn, Long id) {
        super(id, nameZh, nameEn);
    }

}
