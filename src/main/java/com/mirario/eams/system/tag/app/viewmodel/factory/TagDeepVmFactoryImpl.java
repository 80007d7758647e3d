/*
 * Hands the inherited DeepViewModelFactory the tag repository and the TagDeepVm class, and in
 * assembleProperty adds to each view model its business type view models, their Chinese names
 * joined by commas, and the Chinese name of its entity type.
 */
package com.mirario.eams.system.tag.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.tag.app.viewmodel.TagDeepVm;
import com.mirario.eams.system.tag.domain.model.Tag;
import com.mirario.eams.system.tag.domain.model.TagAssoc;
import com.mirario.eams.system.tag.domain.model.TagMeta;
import com.mirario.eams.system.tag.domain.repo.TagMetaRepository;
import com.mirario.eams.system.tag.domain.repo.TagRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TagDeepVmFactoryImpl extends DeepViewModelFactory<Tag, TagAssoc, TagDeepVm> implements TagDeepVmFactory {

    @Autowired
    private TagRepository tagRepository;

    @Autowired
    private TagMetaRepository tagMetaRepository;

    @Autowired
    private BizTypeVmFactory bizTypeVmFactory;

    @Override
    public Class<TagDeepVm> getVmClass() {
        return TagDeepVm.class;
    }

    @Override
    public RootEntityRepository<Tag, TagAssoc> getRepository() {
        return tagRepository;
    }

    @Override
    protected void assembleProperty(List<Tag> domainObjectList, List<TagDeepVm> deepVmList) {
        // The helper gets each tag's biz type associations and a lookup through bizTypeVmFactory;
        // the last lambda receives one view model together with its biz type view models.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList,
                Tag::getBizTypeAssocs,
                bizTypeAssocs -> bizTypeVmFactory.createByAssoc(bizTypeAssocs),
                (vm, bizTypes) -> {
                    // Copied into a new ArrayList whatever collection arrives, and the names below
                    // follow that list's order, e.g. types named A then B give "A,B"; no types
                    // give "".
                    vm.setBizTypes(new ArrayList<>(bizTypes));
                    vm.setBizTypeNames(vm.getBizTypes().stream().map(BizTypeVm::getNameZh).collect(Collectors.joining(",")));
                });
        // Metadata is read once per call, not once per tag; if two rows share an entity type, the
        // first name is kept instead of toMap throwing on the duplicate key.
        Map<String, String> entityTypeNames = tagMetaRepository.getAll().stream()
                .collect(Collectors.toMap(TagMeta::getEntityType, TagMeta::getNameZh, (a, b) -> a));
        // A tag whose entity type has no metadata row gets a null name.
        deepVmList.forEach(vm -> vm.setEntityTypeZh(entityTypeNames.get(vm.getEntityType())));
    }
}
