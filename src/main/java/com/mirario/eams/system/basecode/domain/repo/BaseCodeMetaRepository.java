/*
 * Read-only contract for base-code metadata: a full list and a command-driven search, with no
 * write methods.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.system.basecode.domain.model.BaseCodeMeta;

import java.util.List;

/**
 * <p> BaseCode元数据仓储
 */
public interface BaseCodeMetaRepository {
    
    List<BaseCodeMeta> getAll();

    List<BaseCodeMeta> advanceQuery(BaseCodeMetaQueryCommand baseCodeMetaQueryCommand);

}
