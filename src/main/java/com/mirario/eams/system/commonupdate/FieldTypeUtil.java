/*
 * Checks a class against a fixed set of simple value types: five boxed number types, String,
 * Oracle CHAR and two Joda date types.
 */
package com.mirario.eams.system.commonupdate;

import java.util.HashSet;
import java.util.Set;

import oracle.sql.CHAR;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * <p>
 * 判断字段类型是否为默认的简单类型
 * </p>
 *
 */

public class FieldTypeUtil
{
    private static Set<Class> defaultClass = new HashSet<>();
    static{
        defaultClass.add(Integer.class);
        defaultClass.add(Long.class);
        defaultClass.add(Double.class);
        defaultClass.add(Float.class);
        defaultClass.add(Short.class);
        defaultClass.add(CHAR.class);
        defaultClass.add(String.class);
        defaultClass.add(LocalDate.class);
        defaultClass.add(LocalDateTime.class);
    }

    private FieldTypeUtil(){}

    public static boolean isDefaultType(Class field){
        // Exact class match only, so int.class, Boolean, BigDecimal, subclasses and a null
        // argument all return false.
        if(defaultClass.contains(field)){
            return true;
        }
        return false;
    }
}
