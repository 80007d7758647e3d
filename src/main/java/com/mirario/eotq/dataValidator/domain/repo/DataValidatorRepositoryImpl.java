package com.mirario.eotq.dataValidator.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorModel;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring repository for DataValidator that plugs its MyBatis mapper into
 * AbstractRootEntityRepository. newModel creates a DataValidatorModel and calls wireSpringBeans,
 * which hands the model the repository bean looked up from the application context. The two extra
 * query methods forward directly to the mapper, and both collection hooks are empty because this
 * entity has no collection properties.
 */
@Repository
public class DataValidatorRepositoryImpl
		extends AbstractRootEntityRepository<DataValidator, DataValidatorAssoc >
		implements DataValidatorRepository {
	
	@Autowired
	protected DataValidatorMapper dataValidatorMapper;
	
	/**
	 * Gives the base class the mapper it uses for its inherited root-entity operations.
	 */
	protected RootEntityMapper getRootEntityMapper() {
		return dataValidatorMapper;
	}
	
	@Override
	public DataValidator newModel() {
		// A new model is always wired before it is returned, so it holds a repository reference
		// from the start.
		DataValidator dataValidator = new DataValidatorModel();
		wireSpringBeans(dataValidator);
		return dataValidator;
	}
	
	@Override
	protected void wireSpringBeans(DataValidator domainObject) {
		// The cast throws ClassCastException if given a DataValidator that is not a
		// DataValidatorModel.
		DataValidatorModel model = (DataValidatorModel) domainObject;
		// Fetching the bean of this class from the inherited applicationContext gives the model
		// the container-managed repository instance instead of this raw object.
		model.setDataValidatorRepository(applicationContext.getBean(this.getClass()));
	}
	
	protected void assembleCollectionProperty(List< DataValidator > eventList) {
		// no collection elements to assemble
	}
	
	@Override
	protected void updateCollectionProperties(DataValidator recruitmentInfoModel) {
		// no collection elements to store
	}

    @Override
    public List<DataValidator> getValidatorByDatawarehouseId(Long datawarehouseId) {
        return dataValidatorMapper.getValidatorByDatawarehouseId(datawarehouseId);
    }

    @Override
    public int deleteByParam(Map<String, Object> stringObjectMap) {
        return dataValidatorMapper.deleteByParam(stringObjectMap);
    }
}
