/*
 * Mutable implementation of IndexCategoryDetail that holds the field values and persists itself
 * through an injected repository. The repository's newModel and wireSpringBeans set that
 * repository. An instance made with new and never wired therefore has no repository, so it must be
 * wired before saveOrUpdate or delete is called, because both dereference the field.
 */
package com.mirario.eams.indexcategorydetail.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.infras.domain.RootModel;

public class IndexCategoryDetailModel extends RootModel implements IndexCategoryDetail {

    protected String params;
    protected IndexCategoryAssoc indexCategoryAssoc;
    protected IndexsAssoc indexsAssoc;

    /**
     * Transient keeps the repository out of Java serialization, so a deserialized model must be
     * wired again before saving or deleting.
     */
    protected transient IndexCategoryDetailRepository indexCategoryDetailRepository;

    /**
     * Hands the whole model to insertOrUpdate, which decides between insert and update; unlike
     * delete, no persisted check runs first.
     */
    public void saveOrUpdate() {
        indexCategoryDetailRepository.insertOrUpdate(this);
    }

    public void delete() {
        // Runs before the repository call, so the delete is reached only if this check returns
        // normally.
        assertPersisted();
        indexCategoryDetailRepository.delete(this);
    }

    @Override
    public String getParams() {
        return params;
    }

    @Override
    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public IndexCategoryAssoc getIndexCategoryAssoc() {
        return indexCategoryAssoc;
    }

    @Override
    public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc) {
        this.indexCategoryAssoc = indexCategoryAssoc;
    }

    @Override
    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    @Override
    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }

    /**
     * Called by the repository's wireSpringBeans with the repository bean taken from the Spring
     * context.
     */
    public void setIndexCategoryDetailRepository(IndexCategoryDetailRepository indexCategoryDetailRepository) {
        this.indexCategoryDetailRepository = indexCategoryDetailRepository;
    }
}
