/*
 * Builds a task view model by mapping every field of the stored task definition, the reverse of
 * the mapping in AuditFlowAppImpl.executeSave.
 */
package com.mirario.eams.auditflow.app.viewmodel.factory;

import com.mirario.eams.auditflow.app.viewmodel.AuditFlowTaskVm;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
import com.mirario.eams.infras.objectmapper.ObjectMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuditFlowTaskVmFactoryImpl implements AuditFlowTaskVmFactory {

    @Autowired
    private ObjectMapper mapper;

    @Override
    public AuditFlowTaskVm create(AuditFlowTaskDef taskDef) {
        // It relies on AuditFlowTaskVm and AuditFlowTaskDef sharing field names.
        return mapper.map(taskDef, AuditFlowTaskVm.class);
    }
}
