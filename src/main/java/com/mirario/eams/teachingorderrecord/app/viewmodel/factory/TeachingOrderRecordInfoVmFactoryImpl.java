/*
 * Builds info view models by first running the search view model factory and then mapping each
 * result into a new info view model with the inherited mapper. This way every property the search
 * factory fills also reaches the info model. The two accessor overrides hand the base deep factory
 * the record repository and the target class. Extra info-only enrichment belongs in the assembly
 * hook, which runs last and whose body is empty.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordInfoVm;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordSearchVm;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderRecordInfoVmFactoryImpl extends DeepViewModelFactory<
        TeachingOrderRecord,
        TeachingOrderRecordAssoc,
        TeachingOrderRecordInfoVm>
                        implements TeachingOrderRecordInfoVmFactory {

    @Autowired
    protected TeachingOrderRecordRepository teachingOrderRecordRepository;
    @Autowired
    protected TeachingOrderRecordSearchVmFactory teachingOrderRecordSearchVmFactory;

    @Override
    public RootEntityRepository<TeachingOrderRecord, TeachingOrderRecordAssoc> getRepository() {
        return teachingOrderRecordRepository;
    }

    @Override
    public Class<TeachingOrderRecordInfoVm> getVmClass() {
        return TeachingOrderRecordInfoVm.class;
    }

    @Override
    public List<TeachingOrderRecordInfoVm> create(List<TeachingOrderRecord> domainObjectList) {
        // Delegating here means the info models start from exactly the values the search factory
        // produced for the same records.
        List<TeachingOrderRecordSearchVm> searchVmList = teachingOrderRecordSearchVmFactory.create(domainObjectList);
        // The stream maps element by element and collects to a list, so deepVmList keeps the order
        // of searchVmList.
        List<TeachingOrderRecordInfoVm> deepVmList = searchVmList.stream().map(vm -> {
            // Each search view model becomes a fresh info view model. Because the info model
            // declares no fields of its own, the inherited properties are all there is to carry
            // over.
            return mapper.map(vm, TeachingOrderRecordInfoVm.class);
        }).collect(Collectors.toList());

        // This runs after mapping, so the hook gets both lists index-aligned: the i-th view model
        // came from the i-th record, as long as the search factory keeps input order.
        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * Override point for info-only properties. It receives the records and their matching view
     * models in the same order, and as written it changes nothing.
     */
    protected void assembleProperty(List<TeachingOrderRecord> domainObjectList, List<TeachingOrderRecordInfoVm> deepVmList) {
    }
}
