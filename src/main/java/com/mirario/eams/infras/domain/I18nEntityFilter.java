/*
 * Finds an entity whose nameZh equals the given value, returning null when none match and the
 * first match otherwise. When built with errorWhenNotUnique set to true, more than one match
 * throws IllegalArgumentException.
 */
package com.mirario.eams.infras.domain;

import java.util.List;
import java.util.stream.Collectors;

public class I18nEntityFilter {

    /**
     * 是否在找到重复对象时报错
     */
    private boolean errorWhenNotUnique;

    public I18nEntityFilter() {

    }

    public I18nEntityFilter(boolean errorWhenNotUnique) {
        this.errorWhenNotUnique = errorWhenNotUnique;
    }

    public  <T extends I18nEntity> T findUniqueByNameZh(List<? extends I18nEntity> i18nEntityList, String nameZh) {
        // Calls equals on the argument, so a null nameZh throws NullPointerException, while
        // entities with a null nameZh never match.
        List<I18nEntity> result = i18nEntityList.stream().filter(b -> nameZh.equals(b.getNameZh())).collect(Collectors.toList());
        if (errorWhenNotUnique && result.size() > 1) {
            throw new IllegalArgumentException("Find duplicate entities for nameZh [" + nameZh + "]");
        }
        if (result.isEmpty()) {
            return null;
        }
        // Unchecked cast; the caller's T must match the element's actual type.
        return (T) result.get(0);
    }

}
