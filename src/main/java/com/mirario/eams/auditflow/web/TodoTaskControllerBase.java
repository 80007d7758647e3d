/*
 * Gathers the current user's pending audit tasks in this domain, either with no business type or
 * for each business type given, and loads the matching domain models through the subclass's
 * getDomainModels. Both search overloads do the same work and differ only in where the results go:
 * a ModelAndView, which also gets pagination attributes, or a plain map.
 */
package com.mirario.eams.auditflow.web;

import com.mirario.eams.auditflow.engine.task.AuditTask;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.web.servlet.ModelAndView;

/**
 * 待办任务控制器基类
 *
 */
public abstract class TodoTaskControllerBase extends AuditControllerBase {

    /**
     * A null set makes one query with a null business type; an empty set makes no query, so
     * modelIds ends up empty.
     */
    public void search(
            Set<BizTypeAssoc> bizTypeAssocs,
            ModelAndView modelAndView,
            QueryCommand queryCmd
    ) {
        List<AuditTask> auditTasks = new ArrayList<>();
        if (bizTypeAssocs == null) {
            auditTasks.addAll(auditFlowEngine.getTasksByUser(getDomain(), null, getPersonAssoc()));
        } else {
            for (BizTypeAssoc bizType : bizTypeAssocs) {
                auditTasks.addAll(auditFlowEngine.getTasksByUser(getDomain(), bizType, getPersonAssoc()));
            }
        }
        // Keyed by model id; when several tasks share a model id, only the last one read is kept.
        Map<Long, AuditTask> modelId2AuditTask = new HashMap<>();
        auditTasks.stream().forEach(task -> {
            AuditTask task1 = modelId2AuditTask.put(task.getModelId(), task);
        });

        Set<Long> modelIds = auditTasks.stream().map(a -> a.getModelId()).collect(Collectors.toSet());
        // The raw cast needs getDomainModels to return a List; whatever
        // PaginationDatumExtractor.extract returns for it is added to the model.
        List domainModels = (List) getDomainModels(modelIds, queryCmd);
        modelAndView.addAllObjects(PaginationDatumExtractor.extract(domainModels));
        modelAndView.addObject("domainModels", domainModels);
        modelAndView.addObject("modelId2AuditTask", modelId2AuditTask);
    }

    public void search(
            Set<BizTypeAssoc> bizTypeAssocs,
            Map<String, Object> data,
            QueryCommand queryCmd
    ) {
        List<AuditTask> auditTasks = new ArrayList<>();
        if (bizTypeAssocs == null) {
            auditTasks.addAll(auditFlowEngine.getTasksByUser(getDomain(), null, getPersonAssoc()));
        } else {
            for (BizTypeAssoc bizType : bizTypeAssocs) {
                auditTasks.addAll(auditFlowEngine.getTasksByUser(getDomain(), bizType, getPersonAssoc()));
            }
        }
        Map<Long, AuditTask> modelId2AuditTask = new HashMap<>();
        auditTasks.stream().forEach(task -> {
            AuditTask task1 = modelId2AuditTask.put(task.getModelId(), task);
        });

        // Same gathering and mapping as the ModelAndView overload, but with no pagination
        // attributes added.
        Set<Long> modelIds = auditTasks.stream().map(a -> a.getModelId()).collect(Collectors.toSet());
        List domainModels = (List) getDomainModels(modelIds, queryCmd);
        data.put("domainModels", domainModels);
        data.put("modelId2AuditTask", modelId2AuditTask);
    }

    /**
     * Loads the domain models for the given ids using queryCmd; both callers cast the result to
     * List.
     */
    protected abstract Collection getDomainModels(Set<Long> modelIds, QueryCommand queryCmd);

}
