/*
 * Domain-facing contract for original log persistence: it combines the generic model factory and
 * root-entity repository for OriginalLogs with a batch insert.
 */
package com.mirario.eams.system.originallogmodel.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsModel;

import java.util.List;

public interface OriginalLogsRepository 
		extends RootModelFactory<OriginalLogs>, 
				RootEntityRepository<OriginalLogs, OriginalLogsAssoc> {

    /**
     * Takes concrete OriginalLogsModel instances rather than the OriginalLogs type.
     */
    int insertBatch(List<OriginalLogsModel> originalLogsModels);
}
