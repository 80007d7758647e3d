package com.mirario.eams.indexsrulesystem.domain.repo;

import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

/**
 *
 * 指标力度系数维护服务
 */

public interface IndexsRulesSystemRepository extends
        RootModelFactory<IndexsRulesSystem>,
		RootEntityRepository<IndexsRulesSystem,IndexsRulesSystemAssoc> {

}
