/*
 * Spring repository that backs the metadata contract with BaseCodeMetaMapper. getAll returns the
 * mapper's list directly. advanceQuery hands the command and a lambda that calls the mapper to
 * AdvanceQueryHelper.executeQueryConsumer, then returns whatever list the helper produces.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.domain.AdvanceQueryHelper;
import com.mirario.eams.system.basecode.domain.model.BaseCodeMeta;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p> BaseCode元数据仓储实现
 */
@Repository
public class BaseCodeMetaRepositoryImpl implements BaseCodeMetaRepository {

    @Autowired
    private BaseCodeMetaMapper baseCodeMetaMapper;

    @Override
    public List<BaseCodeMeta> getAll() {
        return baseCodeMetaMapper.getAll();
    }

    @Override
    public List<BaseCodeMeta> advanceQuery(BaseCodeMetaQueryCommand baseCodeMetaQueryCommand) {
        // The lambda only forwards its argument to the mapper, and the helper's third argument is
        // passed as null.
        return AdvanceQueryHelper.executeQueryConsumer(baseCodeMetaQueryCommand, (queryCmd) -> {
            return baseCodeMetaMapper.advanceQuery(queryCmd);
        }, null);
    }
    
    
}
