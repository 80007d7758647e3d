/*
 * Picks or stores the Chinese or English name on bilingual objects according to a locale.
 * isChinese checks the locale against a fixed set. Each getName overload falls back to the Chinese
 * name when the locale is null or Chinese, or when the English name is blank. Each setName
 * overload writes exactly one of the two fields.
 */
package com.mirario.eams.infras.i18n;

import com.mirario.eams.infras.domain.I18nEntity;
import com.mirario.eams.infras.domain.I18nModel;
import com.mirario.eams.infras.dto.I18nDto;
import com.mirario.eams.infras.dto.RootI18nDto;

import java.util.Locale;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class I18nHelper {

    /**
     * Locales are matched with equals, so only zh, zh_CN and zh_TW count as Chinese; zh_HK or a
     * locale carrying a script is treated as English.
     */
    private final static Locale[] CHINA_LOCALES = new Locale[]{
            Locale.CHINA,
            Locale.CHINESE,
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE,
            Locale.TAIWAN,
    };

    private I18nHelper() {
    }

    public static boolean isChinese(Locale locale) {
        return ArrayUtils.contains(CHINA_LOCALES, locale);
    }

    public static String getName(I18nEntity i18nEntity, Locale locale) {
        if (locale == null) {
            return i18nEntity.getNameZh();
        }
        if (isChinese(locale)) {
            return i18nEntity.getNameZh();
        }
        // Blank covers null, empty and whitespace-only text; for example, nameEn " " with
        // Locale.US returns the Chinese name.
        if (StringUtils.isBlank(i18nEntity.getNameEn())) {
            return i18nEntity.getNameZh();
        }
        return i18nEntity.getNameEn();
    }

    /**
     * Unlike getName, a null locale is not in the Chinese set, so the name goes into the English
     * field.
     */
    public static void setName(I18nModel i18nEntity, Locale locale, String name) {
        if (isChinese(locale)) {
            i18nEntity.setNameZh(name);
        } else {
            i18nEntity.setNameEn(name);
        }
    }

    public static String getName(I18nDto i18nEntity, Locale locale) {
        if (locale == null) {
            return i18nEntity.getNameZh();
        }
        if (isChinese(locale)) {
            return i18nEntity.getNameZh();
        }
        if (StringUtils.isBlank(i18nEntity.getNameEn())) {
            return i18nEntity.getNameZh();
        }
        return i18nEntity.getNameEn();
    }

    public static String getName(RootI18nDto i18nEntity, Locale locale) {
        if (locale == null) {
            return i18nEntity.getNameZh();
        }
        if (isChinese(locale)) {
            return i18nEntity.getNameZh();
        }
        if (StringUtils.isBlank(i18nEntity.getNameEn())) {
            return i18nEntity.getNameZh();
        }
        return i18nEntity.getNameEn();
    }

    public static void setName(I18nDto i18nEntity, Locale locale, String name) {
        if (isChinese(locale)) {
            i18nEntity.setNameZh(name);
        } else {
            i18nEntity.setNameEn(name);
        }
    }
}
