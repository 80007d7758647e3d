/*
 * Removes rows of a registered data table, along with their data logs and Excel links, in one
 * transaction. It first loads the logs of the requested ids. When the command carries an account,
 * it narrows both the ids and the logs to rows whose first log belongs to that account. It then
 * deletes from the physical table, then the Excel links, then the logs.
 */
package com.mirario.eams.datagather.app;

import com.mirario.eams.dataexcelrelation.domain.repo.DataExcelRelationRepository;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogRepository;
import com.mirario.eams.datawarehouseaudit.domain.repo.DataRemoveCmd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class DataGatherAppImpl implements DataGatherApp {

    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    @Autowired
    private DataExcelRelationRepository dataExcelRelationRepository;

    @Autowired
    private DatawarehouseDataLogRepository datawarehouseDataLogRepository;

    @Override
    @Transactional
    public void removeDataByIds(DataRemoveCmd dataRemoveCmd) {
        List<Long> ids = Arrays.asList(dataRemoveCmd.getIds());
        List<DatawarehouseDataLog> dataLogs =
                datawarehouseDataLogRepository.getByDatawareAndDataIds(dataRemoveCmd.getDatawarehouseAssoc(), ids);
        if (dataRemoveCmd.getAccountAssoc() != null) {
            // a row's first log is its entry
            Map<String, DatawarehouseDataLog> entryLogs = new HashMap<>();
            // putIfAbsent keeps the first log per data id in the order the repository returned
            // them; for logs on row 3 by account 12 and then 11, the entry is 12's.
            dataLogs.forEach(log -> entryLogs.putIfAbsent(log.getDataIds(), log));
            // Ids with no log at all are dropped too, and ids are matched as strings because the
            // log stores its data ids as a String.
            ids = ids.stream().filter(id -> entryLogs.containsKey(id.toString())
                    && dataRemoveCmd.getAccountAssoc().equals(entryLogs.get(id.toString()).getAccountAssoc()))
                    .collect(Collectors.toList());
            List<String> removed = ids.stream().map(String::valueOf).collect(Collectors.toList());
            // Only logs of the surviving ids are deleted later, so the logs of rows this account
            // may not remove stay.
            dataLogs = dataLogs.stream().filter(log -> removed.contains(log.getDataIds())).collect(Collectors.toList());
        }
        // When the filter leaves nothing, the method returns before the table lookup and all
        // deletes.
        if (ids.isEmpty()) {
            return;
        }
        Long[] dataIds = ids.toArray(new Long[0]);
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(dataRemoveCmd.getDatawarehouseAssoc());
        datawarehouseRepository.deleteBaseCodeByIds(datawarehouse.getPhysicsTableName(), dataIds);
        dataExcelRelationRepository.deleteByDataIds(dataIds, dataRemoveCmd.getDatawarehouseAssoc());
        datawarehouseDataLogRepository.deleteByDataLogIds(dataLogs.stream().map(DatawarehouseDataLog::getId).collect(Collectors.toList()));
    }
}
