package com.mirario.eams.datawarehousedatalog.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLogAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;

/**
 * Row ids are passed in as Long but stored on logs as text, and the implementation converts them.
 * newModel wires this repository into every model it returns.
 */
public interface DatawarehouseDataLogRepository extends RootModelFactory<DatawarehouseDataLog>,
        RootEntityRepository<DatawarehouseDataLog, DatawarehouseDataLogAssoc> {

    /**
     * Inserts new logs, each taking its id from the log sequence.
     */
    void batchInsertDataLogs(List<DatawarehouseDataLog> dataLogs);

    /**
     * Deletes the given logs; an empty list deletes nothing.
     */
    int deleteByDataLogIds(List<Long> dataLogIds);

    /**
     * The logs of the given rows of a data table.
     */
    List<DatawarehouseDataLog> getByDatawareAndDataIds(DatawarehouseAssoc datawarehouseAssoc, List<Long> dataIds);

    /**
     * How many logs the account wrote.
     */
    int getLogByAccountAssoc(AccountAssoc accountAssoc);
}
