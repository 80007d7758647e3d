/*
 * Carries a business type and a set of base codes, grouped by name, to a base-code cell validator;
 * callers build it fluently with bizType and data.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.eams.infras.domain.I18nEntity;
import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.biztype.domain.model.BizType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BaseCodeValidatorParam implements Dto {

    private static final long serialVersionUID = -1198179268095003170L;

    /**
     * 业务类型
     */
    private BizType bizType;

    /**
     * 基本项map
     */
    private Map<String, List<BaseCode>> baseCodeMap;

    /**
     * Starts with an empty map, so getBaseCodeMap returns no entries rather than null before data
     * is called.
     */
    public BaseCodeValidatorParam() {
        this.baseCodeMap = new HashMap<>();
    }

    public BizType getBizType() {
        return bizType;
    }
    public Map<String, List<BaseCode>> getBaseCodeMap() {
        return baseCodeMap;
    }

    public BaseCodeValidatorParam bizType(BizType bizType) {
        this.bizType = bizType;
        return this;
    }
    /**
     * Replaces the map instead of merging into it. Codes are grouped by name, so two codes named X
     * give {X: [first, second]}. A code whose name is null makes groupingBy throw.
     */
    public BaseCodeValidatorParam data(List<? extends BaseCode> baseCodes) {
        this.baseCodeMap = baseCodes.stream().collect(Collectors.groupingBy(I18nEntity::getName));
        return this;
    }
}
