/*
 * Associated view model that adds related data to the shallow view model: the index system, an
 * index system type name, the index category view model and the index search view model. It is the
 * type built by the search factory and the base from which the info view model is mapped.
 */
package com.mirario.eams.indexcategorydetail.app.viewmodel;

import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryVm;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;

/** 关联viewmodel */
public class IndexCategoryDetailSearchVm extends IndexCategoryDetailVm {

    /**
     * Protected, unlike the fields below, so subclasses such as the info view model can reach it
     * directly.
     */
    protected String indexSystemTypeName;

    /**
     * Holds the domain model itself rather than a view model.
     */
    private IndexSystem indexSystem;

    /**
     * The search factory's assembleProperty fills this from each detail's index category
     * association.
     */
    private IndexCategoryVm indexCategory;

    /**
     * Filled the same way from each detail's indexs association, through the index search view
     * model factory.
     */
    private IndexsSearchVm indexs;

    public IndexCategoryVm getIndexCategory() {
        return indexCategory;
    }

    public void setIndexCategory(IndexCategoryVm indexCategory) {
        this.indexCategory = indexCategory;
    }

    public IndexsSearchVm getIndexs() {
        return indexs;
    }

    public void setIndexs(IndexsSearchVm indexs) {
        this.indexs = indexs;
    }

    public String getIndexSystemTypeName() {
        return indexSystemTypeName;
    }

    public void setIndexSystemTypeName(String indexSystemTypeName) {
        this.indexSystemTypeName = indexSystemTypeName;
    }

    public IndexSystem getIndexSystem() {
        return indexSystem;
    }

    public void setIndexSystem(IndexSystem indexSystem) {
        this.indexSystem = indexSystem;
    }
}
