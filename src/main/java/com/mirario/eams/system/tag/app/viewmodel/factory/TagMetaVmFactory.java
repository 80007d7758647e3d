package com.mirario.eams.system.tag.app.viewmodel.factory;

import com.mirario.eams.system.tag.app.viewmodel.TagMetaVm;

import java.util.List;

/**
 * One view model per taggable entity type, with the number of tags made for it.
 */
public interface TagMetaVmFactory {

    /**
     * An entity type with no tags still gets a view model, with a count of 0.
     */
    List<TagMetaVm> getTagMetaVm();

}
