/*
 * Reads base code metadata by passing each call straight to the field-injected repository. The
 * query command is handed to advanceQuery as is, and getAll returns the repository's full list,
 * with no conversion or filtering.
 */
package com.mirario.eams.system.basecodes.meta.app;

import com.mirario.eams.system.basecode.domain.model.BaseCodeMeta;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeMetaQueryCommand;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeMetaRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BaseCodeMetaCommandExecutorImpl implements  BaseCodeMetaCommandExecutor {
    @Autowired
    protected BaseCodeMetaRepository baseCodeMetaRepository;

    @Override
    public List<BaseCodeMeta> executeQuery(BaseCodeMetaQueryCommand baseCodeMetaQueryCommand) {
        return baseCodeMetaRepository.advanceQuery(baseCodeMetaQueryCommand);
    }

    @Override
    public List<BaseCodeMeta> getAll() {
        return baseCodeMetaRepository.getAll();
    }

}
