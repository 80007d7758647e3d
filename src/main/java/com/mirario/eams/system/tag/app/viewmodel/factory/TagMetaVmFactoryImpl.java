/*
 * Counts all tags per entity type in one pass, then builds one view model per tag metadata row
 * carrying that count, so entity types without tags still appear, with zero.
 */
package com.mirario.eams.system.tag.app.viewmodel.factory;

import com.mirario.eams.system.tag.app.viewmodel.TagMetaVm;
import com.mirario.eams.system.tag.domain.model.Tag;
import com.mirario.eams.system.tag.domain.repo.TagMetaRepository;
import com.mirario.eams.system.tag.domain.repo.TagRepository;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TagMetaVmFactoryImpl implements TagMetaVmFactory {

    @Autowired
    private TagMetaRepository tagMetaRepository;

    @Autowired
    private TagRepository tagRepository;

    @Override
    public List<TagMetaVm> getTagMetaVm() {
        Map<String, Long> counts = tagRepository.getAll().stream()
                .filter(tag -> tag.getEntityType() != null)
                .collect(Collectors.groupingBy(Tag::getEntityType, Collectors.counting()));
        return tagMetaRepository.getAll().stream().map(tagMeta -> {
            TagMetaVm vm = new TagMetaVm();
            vm.setTagMeta(tagMeta);
            vm.setTagMetaClassName(tagMeta.getEntityType());
            // A type absent from the counts gets 0; e.g. three tags of one type give that type's
            // view model 3. The long count is narrowed to int.
            vm.setMeta2count(counts.getOrDefault(tagMeta.getEntityType(), 0L).intValue());
            return vm;
        }).collect(Collectors.toList());
    }
}
