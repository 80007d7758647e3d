/*
 * Repository that forwards deletion of Excel links to the mapper, one mapper call per sublist that
 * Repeater.consumeEach1000 hands over, all inside one transaction.
 */
package com.mirario.eams.dataexcelrelation.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.lambda.Repeater;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class DataExcelRelationRepositoryImpl implements DataExcelRelationRepository {

    @Autowired
    private DataExcelRelationMapper dataExcelRelationMapper;

    @Override
    @Transactional
    public int deleteByDataIds(Long[] dataIds, DatawarehouseAssoc datawarehouseAssoc) {
        // One-element array because the lambda may only capture effectively final locals; it adds
        // up the counts of all mapper calls into the returned total.
        int[] result = {0};
        Repeater.consumeEach1000(Arrays.asList(dataIds),
                sub -> result[0] += dataExcelRelationMapper.deleteByDataIds(sub, datawarehouseAssoc.getId()));
        return result[0];
    }
}
