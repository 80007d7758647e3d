/*
 * Holds two fixed, read-only sets of strings recognised as true or false, built once in the static
 * initializer.
 */
package com.mirario.eams.system.commonupdate;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * 常用的的常量类型数据字典.
 *
 */
public class ConvertConstants
{

    /**
     * 常用的 true 的字符串值.
     */
    public static final Set<String> TRUE_STRINGS;

    /**
     * 常用的 false 的字符串值.
     */
    public static final Set<String> FALSE_STRINGS;

    static
    {
        {
            // Lookups are exact and case-sensitive, which is why case variants are listed: "yes"
            // and "YES" match, but "yEs" does not.
            Set<String> tmp = new TreeSet<String>();
            tmp.addAll(Arrays.asList("是", "yes", "YES", "Yes", "y", "Y", "1", "true","TRUE", "t", "T", "True"));
            // Wrapped unmodifiable because the set is shared; calling add on it throws
            // UnsupportedOperationException.
            TRUE_STRINGS = Collections.unmodifiableSet(tmp);
        }
        {
            Set<String> tmp = new TreeSet<String>();
            tmp.addAll(Arrays.asList("否", "no", "NO", "No", "n", "N", "0", "false","FALSE", "f", "F", "False"));
            FALSE_STRINGS = Collections.unmodifiableSet(tmp);
        }
    }

    private ConvertConstants()
    {
    }

}
