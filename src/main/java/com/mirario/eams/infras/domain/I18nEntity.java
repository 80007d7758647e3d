/*
 * Contract for objects with nameZh and nameEn values, read and written directly or through a
 * Locale.
 */
package com.mirario.eams.infras.domain;

import java.util.Locale;

/**
 * 国际化相关的实体接口
 */
public interface I18nEntity {

    String getName();

    String getName(Locale locale);

    void setName(Locale locale, String name);

    void setNameZh(String nameZh);

    void setNameEn(String nameEn);

    String getNameZh();

    String getNameEn();
}
