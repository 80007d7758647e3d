package com.mirario.eams.system.basecode.domain.model;

public enum BaseCodeType {
    /**
     * The names are persisted values, so renaming a constant breaks stored rows.
     */
    GB,     // 国标
    HB,     // 行标 - 生态环境行业标准
    JB,     // 集标 - 自定义标准
    XB,     // 行标 - 教育部行业标准
}
