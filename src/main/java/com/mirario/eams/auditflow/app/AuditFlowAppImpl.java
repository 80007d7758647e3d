/*
 * Saves an audit flow definition from its view model and deploys a stored definition to the flow
 * engine. executeSave looks up the definition stored for the vm's domain and bizType, or starts a
 * new one, overwrites its fields and tasks, and hands it to insertOrUpdate inside one transaction.
 * deploy reads the stored definition again by domain and bizType, so only what executeSave has
 * stored can be deployed.
 */
package com.mirario.eams.auditflow.app;

import com.mirario.eams.auditflow.app.viewmodel.AuditFlowTaskVm;
import com.mirario.eams.auditflow.app.viewmodel.AuditFlowVm;
import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
import com.mirario.eams.auditflow.domain.repo.AuditFlowDefRepository;
import com.mirario.eams.auditflow.engine.AuditFlowRepository;
import com.mirario.eams.auditflow.engine.exception.AuditFlowException;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AuditFlowAppImpl implements AuditFlowApp {

    @Autowired
    private AuditFlowDefRepository auditFlowDefRepository;

    @Autowired
    private AuditFlowRepository auditFlowRepository;

    @Autowired
    private ObjectMapper mapper;

    @Override
    @Transactional
    public void executeSave(AuditFlowVm vm) {
        // Reusing the stored definition means a repeated save of the same domain and bizType goes
        // to that definition, as the integration test's double save shows.
        AuditFlowDef flowDef = auditFlowDefRepository.getByDomainAndBizType(vm.getDomain(), vm.getBizType());
        if (flowDef == null) {
            flowDef = new AuditFlowDef();
        }
        flowDef.setDomain(vm.getDomain());
        flowDef.setBizType(vm.getBizType());
        flowDef.setName(vm.getName());
        flowDef.setCompleteListenerBean(vm.getCompleteListenerBean());
        // The task list is always rebuilt from the vm in its order, so tasks missing from the vm
        // are dropped and an empty vm list saves a flow with no tasks.
        List<AuditFlowTaskDef> taskDefList = new ArrayList<>();
        for (AuditFlowTaskVm taskVm : vm.getTaskList()) {
            taskDefList.add(mapper.map(taskVm, AuditFlowTaskDef.class));
        }
        flowDef.setTaskDefList(taskDefList);
        auditFlowDefRepository.insertOrUpdate(flowDef);
    }

    @Override
    public void deploy(String domain, BizTypeAssoc bizType) {
        AuditFlowDef flowDef = auditFlowDefRepository.getByDomainAndBizType(domain, bizType);
        if (flowDef == null) {
            // The message names the domain and the bizType id, or null when there is no bizType.
            throw new AuditFlowException("数据库中没有对应的AuditFlow数据, domain[" + domain + "], bizType["
                    + (bizType == null ? null : bizType.getId()) + "]");
        }
        auditFlowRepository.deploy(flowDef);
    }
}
