/*
 * Serves module email address lookups, deletions and batch saves by delegating to repositories, a
 * view model factory, a delete guard and an object mapper. Lookups pass either the business type's
 * departments or the custom case to ModuleEmailAddressSearchVmFactory. Deletion asks the guard
 * first and answers with a map keyed by result and errors. A batch save runs in one transaction
 * and splits commands on type CUSTOM. Other types clear each business type, module and type group,
 * then insert the commands that have an email. CUSTOM commands with an id are saved before those
 * without one.
 */
package com.mirario.eams.system.moduleemailaddress.app;

import com.google.common.collect.Sets;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.moduleemailaddress.app.command.ModuleEmailAddressSaveOrUpdateCmd;
import com.mirario.eams.system.moduleemailaddress.app.viewmodel.ModuleEmailAddressSearchVm;
import com.mirario.eams.system.moduleemailaddress.app.viewmodel.factory.ModuleEmailAddressSearchVmFactory;
import com.mirario.eams.system.moduleemailaddress.domain.guard.ModuleEmailAddressDeleteGuard;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddress;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.repo.ModuleEmailAddressRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.javatuples.Pair;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ModuleEmailAddressAppImpl implements ModuleEmailAddressApp {


    @Autowired
    protected ModuleEmailAddressRepository moduleEmailAddressRepository;

    @Autowired
    protected DepartmentRepository departmentRepository;

    @Autowired
    protected ModuleEmailAddressSearchVmFactory moduleEmailAddressSearchVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ModuleEmailAddressDeleteGuard moduleEmailAddressDeleteGuard;

    @Autowired
    protected ObjectMapper mapper;

    /**
     * The department list comes from the business type alone. The module is only passed on to the
     * factory that builds the rows.
     */
    @Override
    public List<ModuleEmailAddressSearchVm> getDepartmentEmailAddressDatum(BizTypeAssoc bizTypeAssoc, String module) {
        List<Department> departmentList = departmentRepository.getByBizType(bizTypeAssoc);
        return moduleEmailAddressSearchVmFactory.createByDepartments(bizTypeAssoc, module, departmentList);
    }

    @Override
    public List<ModuleEmailAddressSearchVm> getCustomEmailAddressDatum(BizTypeAssoc bizTypeAssoc, String module) {
        return moduleEmailAddressSearchVmFactory.createCustomAddress(bizTypeAssoc, module);
    }

    /**
     * When the guard refuses, the result is false with the guard's collected errors and nothing is
     * deleted. Otherwise the result is true with errors null. The guard sees a set, so duplicate
     * assocs collapse for the check, but the repository still receives the original array.
     */
    @Override
    public Map<String, Object> executeDelete(ModuleEmailAddressAssoc[] modelAssocs) {
        Map<String, Object> result = new HashMap<>();
        Errors errors = new Errors();
        if (!moduleEmailAddressDeleteGuard.canProceed(Sets.newHashSet(modelAssocs), errors)) {
            result.put("result", false);
            result.put("errors", errors.getAllErrors());
            return result;
        }
        moduleEmailAddressRepository.deleteByAssocs(modelAssocs);
        result.put("result", true);
        result.put("errors", null);
        return result;
    }

    /**
     * Both groups run inside one transaction, so under Spring's default rule an unchecked
     * exception in any clear or save rolls back all of them.
     */
    @Transactional
    @Override
    public void executeBatchSaveOrUpdate(List<ModuleEmailAddressSaveOrUpdateCmd> saveCmds) {
        // The comparison starts from the literal, so a null type counts as non-CUSTOM and goes to
        // the associated-data path.
        List<ModuleEmailAddressSaveOrUpdateCmd> assocDataCmds = saveCmds.stream()
                .filter(cmd -> !"CUSTOM".equals(cmd.getType())).collect(Collectors.toList());
        List<ModuleEmailAddressSaveOrUpdateCmd> customDataCmds = saveCmds.stream()
                .filter(cmd -> "CUSTOM".equals(cmd.getType())).collect(Collectors.toList());

        executeAssocDataItemBatchSave(assocDataCmds);
        executeCustomDataItemBatchSaveOrUpdate(customDataCmds);

    }

    /**
     * Commands that agree on business type, module and type share one group key, and javatuples
     * pairs compare by value. For example, three commands for the same business type, module M and
     * type T give one key holding their three data strings.
     */
    private void executeAssocDataItemBatchSave(List<ModuleEmailAddressSaveOrUpdateCmd> assocDataCmds) {
        // group data by biz type, module and type, then clear existing addresses of each group before inserting
        Map<Pair<BizTypeAssoc, Pair<String, String>>, List<String>> dataGraoupMap = new HashMap<>();
        assocDataCmds.forEach(cmd -> {
            Pair<BizTypeAssoc, Pair<String, String>> groupKey = new Pair<>(
                    cmd.getBizTypeAssoc(), new Pair<>(cmd.getModule(), cmd.getType()));
            // The list is created on a group's first command, and later commands of that group
            // append to it.
            if (dataGraoupMap.get(groupKey) == null) {
                dataGraoupMap.put(groupKey, new ArrayList<>());
            }
            dataGraoupMap.get(groupKey).add(cmd.getData());
        });
        // Every group is cleared, including groups whose commands all have blank emails. A blank
        // email therefore removes stored addresses without adding any.
        dataGraoupMap.forEach((key, value) -> {
            moduleEmailAddressRepository
                    .clearEmailAddress(key.getValue0(), key.getValue1().getValue0(), key.getValue1().getValue1(), value);
        });
        // Only commands with a non-blank email are inserted. For example, with d1 (email set) and
        // d2 (email blank) in one group, both are cleared but only d1 gets a new record.
        List<ModuleEmailAddressSaveOrUpdateCmd> insertCmds = assocDataCmds.stream()
                .filter(cmd -> StringUtils.isNotBlank(cmd.getEmail())).collect(Collectors.toList());
        insertCmds.forEach(cmd -> {
            // Each insert starts from a fresh repository model, is filled from the command by the
            // object mapper, and is persisted by saveOrUpdate.
            ModuleEmailAddress model = moduleEmailAddressRepository.newModel();
            mapper.map(cmd, model);
            model.saveOrUpdate();
        });
    }

    /**
     * Commands carrying an id are mapped onto fresh models and saved first. The remaining
     * commands, without an id, are saved afterwards by the same mapping steps.
     */
    private void executeCustomDataItemBatchSaveOrUpdate(List<ModuleEmailAddressSaveOrUpdateCmd> customDataCmds) {
        List<ModuleEmailAddressSaveOrUpdateCmd> updateCmds = customDataCmds.stream()
                .filter(cmd -> cmd.getId() != null).collect(Collectors.toList());
        for (ModuleEmailAddressSaveOrUpdateCmd updateCmd : updateCmds) {
            ModuleEmailAddress model = moduleEmailAddressRepository.newModel();
            mapper.map(updateCmd, model);
            model.saveOrUpdate();
        }
        // This mutates only the filtered list built in executeBatchSaveOrUpdate, so the caller's
        // saveCmds stays unchanged. Matching uses equals, and what remains are the commands whose
        // id is null.
        customDataCmds.removeAll(updateCmds);
        customDataCmds.forEach(cmd -> {
            ModuleEmailAddress model = moduleEmailAddressRepository.newModel();
            mapper.map(cmd, model);
            model.saveOrUpdate();
        });
    }


}
