/*
 * Turns a set of political visage assocs into a map from assoc to each record's nameZh, loading
 * the records through BaseCodeRepository. getMatchClass reports PoliticalVisageAssoc so callers
 * can pick this converter by type.
 */
package com.mirario.eams.system.person.domain.update.fieldsstringifier;

import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisage;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisageAssoc;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PoliticalVisageAssocStringifierImpl implements PersonFieldStringifier<PoliticalVisageAssoc> {
		
	private BaseCodeRepository baseCodeRepository;
	
	@Override
	public Map<PoliticalVisageAssoc, String> convert(Set<PoliticalVisageAssoc> fieldObjects) {
		// Null or empty input returns a new empty map without querying the repository.
		if (CollectionUtils.isEmpty(fieldObjects)) {
			return new HashMap<>();
		}
		// Keys are new PoliticalVisageAssoc objects built from each returned record's id. Assocs
		// with no returned record get no entry, and toMap throws if two records share an id or a
		// nameZh is null.
		return baseCodeRepository.getByAssocs(fieldObjects).stream()
			.collect(Collectors.toMap(i -> new PoliticalVisageAssoc(i.getId()), PoliticalVisage::getNameZh));
	}
	
	@Override
	public Class getMatchClass() {
		return PoliticalVisageAssoc.class;
	}
	
	@Autowired
	public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
		this.baseCodeRepository = baseCodeRepository;
	}
}
