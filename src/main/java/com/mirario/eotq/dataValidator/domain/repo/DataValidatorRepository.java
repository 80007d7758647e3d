/*
 * Extends the generic root-entity repository and model factory for DataValidator with a
 * warehouse-id lookup and a map-driven delete, both implemented by passing through to
 * DataValidatorMapper.
 */
package com.mirario.eotq.dataValidator.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;

import java.util.List;
import java.util.Map;

public interface DataValidatorRepository extends RootModelFactory<DataValidator>,
		RootEntityRepository< DataValidator, DataValidatorAssoc > {

	List<DataValidator> getValidatorByDatawarehouseId(Long datawarehouseId);

	int deleteByParam(Map<String,Object> stringObjectMap);
}
