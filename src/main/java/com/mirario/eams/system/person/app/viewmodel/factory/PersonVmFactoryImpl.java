/*
 * Builds PersonVm views by overriding assembleProperty of DeepViewModelFactory to fill four
 * code-valued fields: gender, ID card type, political visage and nation. Each field goes through
 * DeepVmAssembleHelper with BaseCodeRepository.getByAssocs as the loader, and both repositories
 * arrive through setter injection.
 */
package com.mirario.eams.system.person.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.person.app.viewmodel.PersonVm;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonVmFactoryImpl extends DeepViewModelFactory<Person, PersonAssoc, PersonVm> implements PersonVmFactory {

    private BaseCodeRepository baseCodeRepository;

    private PersonRepository personRepository;

    /**
     * Returns the repository injected through setPersonRepository; it is null until Spring has
     * called that setter.
     */
    @Override
    public RootEntityRepository<Person, PersonAssoc> getRepository() {
        return personRepository;
    }

    /**
     * These four lookups match the first four in PersonDeepVmFactoryImpl.assembleProperty;
     * changing one without the other makes basic and deep person views resolve codes differently.
     */
    @Override
    protected void assembleProperty(List<Person> domainObjectList, List<PersonVm> deepVmList) {
        // Each call reads one association per person, hands the collected set to getByAssocs in a
        // single call, and sets the loaded code on that person's view.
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
    }

    /**
     * Class token for PersonVm, letting the generic superclass refer to the concrete view type.
     */
    @Override
    public Class<PersonVm> getVmClass() {
        return PersonVm.class;
    }

    @Autowired
    public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
        this.baseCodeRepository = baseCodeRepository;
    }

    @Autowired
    public void setPersonRepository(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }

}
