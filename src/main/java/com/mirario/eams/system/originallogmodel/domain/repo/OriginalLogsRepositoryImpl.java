/*
 * Spring-managed implementation of the original logs repository that plugs the MyBatis mapper into
 * the shared AbstractRootEntityRepository. Each new model is created here and handed a reference
 * back to this repository. The collection hooks are left empty, and the batch insert goes straight
 * to the mapper.
 */
package com.mirario.eams.system.originallogmodel.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OriginalLogsRepositoryImpl
		extends AbstractRootEntityRepository<OriginalLogs, OriginalLogsAssoc>
		implements OriginalLogsRepository {

	@Autowired
	protected OriginalLogsMapper originalLogsMapper;

	@Override
	protected RootEntityMapper getRootEntityMapper() {
		return originalLogsMapper;
	}

	@Override
	public OriginalLogs newModel() {
		OriginalLogsModel originalLogsModel = new OriginalLogsModel();
		// Runs before returning so the model already holds its repository reference when the
		// caller first uses it.
		wireSpringBeans(originalLogsModel);
		return originalLogsModel;
	}
	
	@Override
	protected void wireSpringBeans(OriginalLogs domainObject) {
		((OriginalLogsModel) domainObject).setOriginalLogsRepository(
				applicationContext.getBean(this.getClass()));
	}

	protected void assembleCollectionProperty(List<OriginalLogs> domainObjectList) {
		// empty by default
	}
	
	@Override
	protected void updateCollectionProperties(OriginalLogs domainObject) {
		// empty by default
	}

	@Override
	public int insertBatch(List<OriginalLogsModel> originalLogsModels) {
		return originalLogsMapper.insertBatch(originalLogsModels);
	}
}
