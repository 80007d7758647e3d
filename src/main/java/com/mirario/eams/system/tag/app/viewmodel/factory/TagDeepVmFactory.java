package com.mirario.eams.system.tag.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.tag.app.viewmodel.TagDeepVm;
import com.mirario.eams.system.tag.domain.model.Tag;
import com.mirario.eams.system.tag.domain.model.TagAssoc;

/**
 * Builds tag view models with their business types and the name of their entity type.
 */
public interface TagDeepVmFactory extends ViewModelFactory<Tag, TagAssoc, TagDeepVm> {

}
