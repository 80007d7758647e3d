/*
 * Spring component over jpinyin's toneless conversion: convert handles free text, while
 * convertChineseName splits a name into surname and given name, reads the surname from the
 * override map when listed, and capitalises each part. jpinyin failures surface as
 * IllegalArgumentException.
 */
package com.mirario.eams.infras.pinyin;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Chinese to pinyin without tones, on jpinyin.
 */
@Component
public class PinYinConverter {

    /**
     * Surnames read differently from the same characters elsewhere.
     */
    private static final Map<String, String> SURNAMES = new HashMap<>();

    /**
     * Only tried on names longer than two characters, so a name that is just a compound surname
     * splits after its first character.
     */
    private static final Set<String> COMPOUND_SURNAMES = new HashSet<>(Arrays.asList("欧阳", "司马", "上官",
            "诸葛", "东方", "皇甫", "令狐", "慕容", "夏侯", "公孙", "宇文", "司徒", "端木", "独孤", "南宫", "尉迟", "万俟",
            "长孙"));

    static {
        // Character and reading pairs; the loop below takes them two at a time, so the array must
        // keep an even length.
        String[] pairs = {"单", "shan", "曾", "zeng", "解", "xie", "仇", "qiu", "区", "ou", "朴", "piao",
                "查", "zha", "盖", "ge", "乐", "yue", "翟", "zhai", "覃", "qin", "缪", "miao", "秘", "bi",
                "种", "chong", "重", "chong", "尉迟", "yuchi", "万俟", "moqi", "长孙", "zhangsun"};
        for (int i = 0; i < pairs.length; i += 2) {
            SURNAMES.put(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * Syllables separated by spaces, e.g. 中国 gives "zhong guo"; other characters are kept.
     */
    public String convert(String text) {
        if (StringUtils.isBlank(text)) {
            // Null, empty or whitespace-only input comes back unchanged.
            return text;
        }
        return pinyin(text, " ");
    }

    /**
     * A Chinese name written as surname and given name, e.g. 张三丰 gives "Zhang Sanfeng".
     */
    public String convertChineseName(String name) {
        if (StringUtils.isBlank(name)) {
            return name;
        }
        name = name.trim();
        String surname = name.substring(0, 1);
        if (name.length() > 2 && COMPOUND_SURNAMES.contains(name.substring(0, 2))) {
            surname = name.substring(0, 2);
        }
        // A surname not in the map goes through jpinyin whole, e.g. 张 gives "zhang".
        String surnamePinyin = SURNAMES.containsKey(surname) ? SURNAMES.get(surname) : pinyin(surname, "");
        String givenName = name.substring(surname.length());
        // Given-name syllables are joined with no separator and only the first letter is
        // capitalised, so 曾小明 gives "Zeng Xiaoming"; a one-character name gives the surname alone.
        return StringUtils.capitalize(surnamePinyin)
                + (givenName.isEmpty() ? "" : " " + StringUtils.capitalize(pinyin(givenName, "")));
    }

    private String pinyin(String text, String separator) {
        try {
            return PinyinHelper.convertToPinyinString(text, separator, PinyinFormat.WITHOUT_TONE);
        } catch (PinyinException e) {
            throw new IllegalArgumentException("cannot convert to pinyin: " + text, e);
        }
    }
}
