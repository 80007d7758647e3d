/*
 * Turns a set of ID card type assocs into a map from assoc to each type's nameZh, loading the
 * records through BaseCodeRepository. getMatchClass reports IdCardTypeAssoc so callers can pick
 * this converter by type.
 */
package com.mirario.eams.system.person.domain.update.fieldsstringifier;

import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.IdCardType;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IdCardTypeAssocStringifierImpl implements PersonFieldStringifier<IdCardTypeAssoc> {
		
	private BaseCodeRepository baseCodeRepository;
	
	@Override
	public Map<IdCardTypeAssoc, String> convert(Set<IdCardTypeAssoc> fieldObjects) {
		// Null or empty input returns a new empty map without querying the repository.
		if (CollectionUtils.isEmpty(fieldObjects)) {
			return new HashMap<>();
		}
		// Keys are new IdCardTypeAssoc objects built from each returned record's id, and toMap
		// throws if two records share an id or a nameZh is null.
		return baseCodeRepository.getByAssocs(fieldObjects).stream()
			.collect(Collectors.toMap(i -> new IdCardTypeAssoc(i.getId()), IdCardType::getNameZh));
	}
	
	@Override
	public Class getMatchClass() {
		return IdCardTypeAssoc.class;
	}
	
	@Autowired
	public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
		this.baseCodeRepository = baseCodeRepository;
	}
}
