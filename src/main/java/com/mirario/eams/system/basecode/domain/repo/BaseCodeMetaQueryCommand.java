package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

import lombok.Getter;
import lombok.Setter;

/**
 * <p> BaseCode元数据查询条件; null fields add no condition
 */
@Getter
@Setter
public class BaseCodeMetaQueryCommand extends QueryCommand {

    private static final long serialVersionUID = 8467009219066101823L;

    /**
     * Refers to BaseCodeMeta.className. The type below is kept as a name string, not as a
     * BaseCodeType.
     */
    private String className;

    /**
     * Name of a {@link com.mirario.eams.system.basecode.domain.model.BaseCodeType}, e.g. "GB".
     */
    private String type;

}
