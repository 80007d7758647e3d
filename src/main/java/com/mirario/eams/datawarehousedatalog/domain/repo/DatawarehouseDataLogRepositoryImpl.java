/*
 * Repository for data-write logs, built on AbstractRootEntityRepository, with every statement sent
 * through DatawarehouseDataLogMapper. It adds a batch insert, a delete by id list, a lookup by
 * table and row ids, and a count per account. newModel creates each model with this repository
 * bean already set, so the model can save and delete itself.
 */
package com.mirario.eams.datawarehousedatalog.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLogAssoc;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLogModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class DatawarehouseDataLogRepositoryImpl
        extends AbstractRootEntityRepository<DatawarehouseDataLog, DatawarehouseDataLogAssoc>
        implements DatawarehouseDataLogRepository {

    @Autowired
    protected DatawarehouseDataLogMapper datawarehouseDataLogMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return datawarehouseDataLogMapper;
    }

    @Override
    public DatawarehouseDataLog newModel() {
        DatawarehouseDataLogModel model = new DatawarehouseDataLogModel();
        this.wireSpringBeans(model);
        return model;
    }

    /**
     * Hands the model the bean from the application context rather than this object. Calls made
     * from the model therefore pass through whatever proxy Spring placed around the repository.
     */
    @Override
    protected void wireSpringBeans(DatawarehouseDataLog domainObject) {
        ((DatawarehouseDataLogModel) domainObject).setDatawarehouseDataLogRepository(
                applicationContext.getBean(this.getClass()));
    }

    @Override
    @Transactional
    public void batchInsertDataLogs(List<DatawarehouseDataLog> dataLogs) {
        // Every log gets its id from the sequence before any insert. The caller's objects
        // therefore hold their ids afterwards, and insertBatch receives them already set.
        for (DatawarehouseDataLog dataLog : dataLogs) {
            dataLog.setId(datawarehouseDataLogMapper.nextId());
        }
        // @Transactional keeps every chunk in one transaction, so a runtime exception in a later
        // chunk rolls back the earlier ones.
        Repeater.consumeEach1000(dataLogs, sub -> datawarehouseDataLogMapper.insertBatch(sub));
    }

    @Override
    @Transactional
    public int deleteByDataLogIds(List<Long> dataLogIds) {
        // An empty list returns 0 before deleteByIds is called.
        return dataLogIds.isEmpty() ? 0 : deleteByIds(dataLogIds);
    }

    @Override
    public List<DatawarehouseDataLog> getByDatawareAndDataIds(DatawarehouseAssoc datawarehouseAssoc, List<Long> dataIds) {
        List<DatawarehouseDataLog> result = new ArrayList<>();
        // Converts to strings to match the mapper's List<String> parameter. For example, 42L
        // becomes "42".
        List<String> ids = dataIds.stream().map(String::valueOf).collect(Collectors.toList());
        // Results from every chunk are gathered into one list. datawarehouseAssoc must not be
        // null.
        Repeater.consumeEach1000(ids, sub -> result.addAll(
                datawarehouseDataLogMapper.getByDatawareAndDataIds(datawarehouseAssoc.getId(), sub)));
        return postSelect(result);
    }

    @Override
    public int getLogByAccountAssoc(AccountAssoc accountAssoc) {
        // accountAssoc must not be null. The count comes straight from the mapper.
        return datawarehouseDataLogMapper.countByAccountId(accountAssoc.getId());
    }
}
