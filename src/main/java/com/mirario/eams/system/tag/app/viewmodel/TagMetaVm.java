/*
 * Holds a TagMeta together with a count and a class name string, as public fields that also have
 * getters and setters. meta2count is 0 and the other two fields are null until set.
 */
package com.mirario.eams.system.tag.app.viewmodel;

import com.mirario.eams.system.tag.domain.model.TagMeta;

public class TagMetaVm {

    public int   meta2count;
    public TagMeta tagMeta;
    public String tagMetaClassName;

    public int getMeta2count() {
        return meta2count;
    }

    public void setMeta2count(int meta2count) {
        this.meta2count = meta2count;
    }

    public TagMeta getTagMeta() {
        return tagMeta;
    }

    public void setTagMeta(TagMeta tagMeta) {
        this.tagMeta = tagMeta;
    }

    public String getTagMetaClassName() {
        return tagMetaClassName;
    }

    public void setTagMetaClassName(String tagMetaClassName) {
        this.tagMetaClassName = tagMetaClassName;
    }

}
