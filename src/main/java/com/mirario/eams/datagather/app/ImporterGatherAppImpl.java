/*
 * Builds the first page of gathered data for one account in a collection task, plus the fields
 * that account sees. It looks up the account's relation for the task, table and department, and
 * picks either the relation's fields or every field of the table. It sorts those fields by order
 * number, then runs a PageHelper-paged query for the rows tied to the task, table, account and
 * department. Rows, page info, fields and the caller's enableEdit flag are returned together in
 * one map.
 */
package com.mirario.eams.datagather.app;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseQueryCmd;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseRepository;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ImporterGatherAppImpl implements ImporterGatherApp {

    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    @Autowired
    private DataFieldRepository dataFieldRepository;

    @Autowired
    private ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository;

    @Override
    public Map<String, Object> loadFirstData(boolean enableEdit, CollectionTaskManagerAssoc collectionTaskManagerAssoc,
                                             DatawarehouseAssoc datawarehouseAssoc, DepartmentAssoc departmentAssoc,
                                             Long accountId, HttpSession session) {
        // The same account association feeds both the relation query and the data query below.
        AccountAssoc accountAssoc = new AccountAssoc(accountId);
        ReletionshipDatawarehouseQueryCmd queryCmd = new ReletionshipDatawarehouseQueryCmd();
        queryCmd.setCollectionTaskManagerAssoc(collectionTaskManagerAssoc);
        queryCmd.setDatawarehouseAssoc(datawarehouseAssoc);
        queryCmd.setDepartmentAssoc(departmentAssoc);
        queryCmd.setAccountAssoc(accountAssoc);
        // May return null; the condition that follows then uses every field of the table, as it
        // also does when the relation lists no fields or its ispriority is anything but 0, such as
        // null or 1.
        ReletionshipDatawarehouse reletionship = reletionshipDatawarehouseRepository.getByTaskAndImporter(queryCmd);
        // as in the export: ispriority 0 limits the account to the relation's fields
        List<DataField> dataFields = reletionship != null && !reletionship.getDataFieldAssocs().isEmpty()
                && reletionship.getIspriority() != null && reletionship.getIspriority() == 0
                ? dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc).stream().filter(field -> reletionship
                        .getDataFieldAssocs().contains(new DataFieldAssoc(field.getId()))).collect(Collectors.toList())
                : dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc);
        // Copies into a fresh list so the in-place sort works on a list this method owns,
        // whichever branch produced it.
        dataFields = new ArrayList<>(dataFields);
        // Ascending by orderNo with nulls last, so orders 2, null, 1 come out as 1, 2, null.
        dataFields.sort(Comparator.comparing(DataField::getOrderNo, Comparator.nullsLast(Comparator.naturalOrder())));

        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        // PageHelper pages the next MyBatis query on this thread to page 1 of 10 rows, so nothing
        // may query between this call and getDataForAccount.
        PageHelper.startPage(1, 10);
        List<Map<String, Object>> dataList = datawarehouseRepository.getDataForAccount(datawarehouse.getPhysicsTableName(),
                collectionTaskManagerAssoc.getId(), datawarehouse.getId(), accountAssoc, departmentAssoc);

        Map<String, Object> datum = new HashMap<>();
        datum.put("page", new PageInfo<>(dataList));
        datum.put("dataList", dataList);
        datum.put("dataFieldList", dataFields);
        datum.put("enableEdit", enableEdit);
        return datum;
    }
}
