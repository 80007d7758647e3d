/*
 * Saves a module parameter by copying a command onto a new model from the repository and asking
 * that model to save or update itself. Nothing is read from storage first. Whether a row is
 * inserted or updated rests with saveOrUpdate and the values the mapper copies in.
 */
package com.mirario.eams.system.moduleparam.app;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.moduleparam.app.command.ModuleParamCmd;
import com.mirario.eams.system.moduleparam.domain.model.ModuleParam;
import com.mirario.eams.system.moduleparam.domain.repo.ModuleParamRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleParamAppImpl implements ModuleParamApp {
    @Autowired
    protected ModuleParamRepository moduleParamRepository;
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public void executeSave(ModuleParamCmd moduleParamCmd) {
        // The target is always a fresh model, never one loaded by id, so only the command's values
        // reach saveOrUpdate.
        ModuleParam moduleParam = moduleParamRepository.newModel();
        mapper.map(moduleParamCmd, moduleParam);
        moduleParam.saveOrUpdate();
    }

}
