package com.mirario.eams.system.moduleparam.domain.model;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.moduleparam.domain.repo.ModuleParamRepository;

import org.springframework.core.convert.support.DefaultConversionService;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * One key/value setting of a module, for one biz type or, with no biz type, for all.
 */
@Getter
@Setter
public class ModuleParamModel implements ModuleParam {

    private static final long serialVersionUID = -1040233516620812187L;

    private BizTypeAssoc bizTypeAssoc;
    private String module;
    private String key;
    private String value;

    /**
     * With no getter and transient, it is not exposed or serialized, so it must be set again after
     * deserialization.
     */
    @Getter(AccessLevel.NONE)
    protected transient ModuleParamRepository moduleParamRepository;

    @Override
    public void saveOrUpdate() {
        moduleParamRepository.insertOrUpdate(this);
    }

    /**
     * The stored text converted to the given type, e.g. "3" to Integer 3; null stays null.
     */
    @Override
    public <T> T getTypedValue(Class<T> clazz) {
        // Text that cannot convert, like "abc" to Integer, throws a ConversionFailedException.
        return DefaultConversionService.getSharedInstance().convert(value, clazz);
    }
}
