/*
 * Checks a spreadsheet cell that holds comma-separated base code names against a name-to-list map
 * taken from a parameter object. Each name goes through the checks in a fixed order: it is in the
 * map, it maps to exactly one entry, it is linked to the parameter's business type when one is
 * set, and it is enabled. The first failure records an error message and stops. Every check reads
 * the parameter, so it must be set before validation runs.
 */
package com.mirario.eams.system.excel.validation.validator.cell;

import com.mirario.eams.infras.util.StringUtils;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.excel.validation.builder.BaseCodeValidatorParam;
import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.validation.validator.cell.CellValidatorTemplate;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * check baseCode validation
 *
 */
public class BaseCodeValidator extends CellValidatorTemplate<BaseCodeValidator> {

    private BaseCodeValidatorParam param;

    /**
     * Stores the lookup data and returns this so calls can be chained.
     */
    public BaseCodeValidator param(BaseCodeValidatorParam param) {
        this.param = param;
        return this;
    }

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        String[] baseCodes = StringUtils.splitStringByComma(cell.getValue());
        for (String baseCode : baseCodes) {
            if (!has(baseCode)) {
                errorMessage("无法找到" + baseCode);
                return false;
            }
            // This check must pass before the later ones, because get() takes the first list
            // element. A name mapped to an empty list also fails here and is reported as a
            // duplicate.
            if (!isNameUnique(baseCode)) {
                errorMessage("存在多个名称相同的" + baseCode);
                return false;
            }
            if (param.getBizType() != null && !isBizTypeSuitable(baseCode)) {
                errorMessage(param.getBizType().getName() + "业务类型下无法找到" + baseCode);
                return false;
            }
            if (!isEnabled(baseCode)) {
                errorMessage("数据被禁用");
                return false;
            }
        }
        return true;
    }

    private boolean has(String name) {
        return param.getBaseCodeMap().containsKey(name);
    }

    private boolean isNameUnique(String name) {
        List<BaseCode> list = param.getBaseCodeMap().get(name);
        return CollectionUtils.isNotEmpty(list) && list.size() == 1;
    }

    private BaseCode get(String name) {
        return param.getBaseCodeMap().get(name).get(0);
    }

    private boolean isEnabled(String name) {
        return get(name).isEnabled();
    }

    private boolean isBizTypeSuitable(String name) {
        // Builds a new BizTypeAssoc from the business type's id, so the match depends on how
        // BizTypeAssoc compares instances.
        return get(name).getBizTypeAssocs().contains(new BizTypeAssoc(param.getBizType().getId()));
    }

}
