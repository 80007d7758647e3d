/*
 * Builds PersonDeepVm views for Person objects by overriding assembleProperty of
 * DeepViewModelFactory, which gets the persons and their views side by side. Five code-valued
 * fields (gender, ID card type, political visage, nation, country) are resolved through
 * DeepVmAssembleHelper, each passing a set of associations to BaseCodeRepository.getByAssocs.
 * Family records for the whole list are fetched in one repository call and copied into the
 * matching views, and portraits are built by FileInfoVmFactory. The three collaborators are
 * injected through setters, so assembleProperty relies on all of them having been set.
 */
package com.mirario.eams.system.person.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.fileinfo.app.viewmodel.factory.FileInfoVmFactory;
import com.mirario.eams.system.person.app.viewmodel.PersonDeepVm;
import com.mirario.eams.system.person.domain.model.Family;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonDeepVmFactoryImpl extends DeepViewModelFactory<Person, PersonAssoc, PersonDeepVm> implements PersonDeepVmFactory {

    private PersonRepository personRepository;

    private BaseCodeRepository baseCodeRepository;

    private FileInfoVmFactory fileInfoVmFactory;

    @Override
    public Class<PersonDeepVm> getVmClass() {
        return PersonDeepVm.class;
    }

    @Override
    public RootEntityRepository getRepository() {
        return personRepository;
    }

    /**
     * Each assembleSinglePropertyVm call takes an extractor for one association on a Person, a
     * loader that receives the collected association set, and a setter that places the loaded
     * value on the matching view.
     */
    @Override
    protected void assembleProperty(List<Person> domainObjectList, List<PersonDeepVm> deepVmList) {
    	// 属性填充
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
            r -> r.getGenderAssoc(),
            propertyAssocSet -> baseCodeRepository.getByAssocs(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setGender(propertyVm)
        );

        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
            r -> r.getIdCardTypeAssoc(),
            propertyAssocSet -> baseCodeRepository.getByAssocs(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setIdCardType(propertyVm)
        );

        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
            r -> r.getPoliticalVisageAssoc(),
            propertyAssocSet -> baseCodeRepository.getByAssocs(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setPoliticalVisage(propertyVm)
        );

        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
            r -> r.getNationAssoc(),
            propertyAssocSet -> baseCodeRepository.getByAssocs(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setNation(propertyVm)
        );

        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
            r -> r.getCountryAssoc(),
            propertyAssocSet -> baseCodeRepository.getByAssocs(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setCountry(propertyVm)
        );

        // Wraps each person id in a PersonAssoc so the family lookup gets one set covering the
        // whole list; duplicate ids collapse into a single entry.
        Set<PersonAssoc> personAssocSet = RootHelper.collectIds(domainObjectList).
                stream().map(PersonAssoc::new).collect(Collectors.toSet());
        // Each returned Family names its owner through getPersonAssoc; a person with no family
        // data keeps the empty Family that PersonDeepVm starts with.
        List<Family> families = personRepository.getFamily(personAssocSet);
        for(Family family : families) {
        	PersonDeepVm currectVm = null;
        	// Linear search for the view whose id equals the family owner's id, so work grows as
        	// families times views: 3 families against 50 views costs up to 150 comparisons. Only
        	// the first match is used.
        	for(PersonDeepVm personDeepVm : deepVmList) {
        		if(personDeepVm.getId().equals(family.getPersonAssoc().getId())) {
        			currectVm = personDeepVm;
        			break;
        		}
        	}
        	// Families with no matching view are skipped. Orika's map copies into the existing
        	// Family object on the view rather than replacing it, which is why that object must
        	// not be null.
        	if(currectVm != null)
        		mapper.map(family, currectVm.getFamily());
        }
        // Portrait views come from FileInfoVmFactory rather than a repository, so the setter
        // receives a ready FileInfoVm.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
        				m -> m.getPortraitAssoc(),
        				propertyAssocSet -> fileInfoVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setPortrait(propertyVm)
            );
    }

    @Autowired
    public void setPersonRepository(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }

    @Autowired
    public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
        this.baseCodeRepository = baseCodeRepository;
    }

    @Autowired
    public void setFileInfoVmFactory(FileInfoVmFactory fileInfoVmFactory) {
        this.fileInfoVmFactory = fileInfoVmFactory;
    }

}
