package com.mirario.eams.system.basecode.domain.model;

import com.mirario.eams.infras.domain.ValueObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * <p> BaseCode元数据: which BaseCode class is maintained and to which standard it belongs
 */
@Getter
@Setter
@EqualsAndHashCode
public class BaseCodeMeta implements ValueObject {

    private static final long serialVersionUID = -1837606286212795472L;

    /**
     * Equality compares className and type together, so the same class name with a different type
     * counts as a different meta.
     */
    private String className;

    private BaseCodeType type;

}
