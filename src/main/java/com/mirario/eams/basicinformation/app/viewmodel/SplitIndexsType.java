/*
 * Enumerates three drill-down choices. Each pairs a fixed Integer key (0, 1 or 2) with a display
 * label, and getEnumByKey maps a stored key back to its constant.
 */
package com.mirario.eams.basicinformation.app.viewmodel;

public enum SplitIndexsType {
    
    SPLITFORMULA(0, "指标公式钻取"),
    SPLITINDEXS(1,"相关指标钻取"),
    NONE(2, "暂不钻取");
    
    private final Integer key;

    private final String value;

    private SplitIndexsType(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Scans values() in order. It returns null for a null key and for any key outside 0 to 2; for
     * example, 5 gives null.
     */
    public static SplitIndexsType getEnumByKey(Integer key) {
        if (null == key) {
            return null;
        }
        for (SplitIndexsType temp : SplitIndexsType.values()) {
            if (temp.getKey().equals(key)) {
                return temp;
            }
        }
        return null;
    }
    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
