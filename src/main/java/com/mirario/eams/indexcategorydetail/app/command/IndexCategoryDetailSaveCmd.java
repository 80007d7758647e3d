/*
 * Mutable command holding what a save of an index category detail needs: an index ids string, a
 * params string, and the category and index association objects. The accessors do no checks or
 * conversion, so a null or empty value set here reaches whatever reads the command unchanged.
 */
package com.mirario.eams.indexcategorydetail.app.command;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;

public class IndexCategoryDetailSaveCmd {
    protected String indexIds;
    protected String params;

    /**
     * Set and read as is; the association references are stored, not copied.
     */
    protected IndexCategoryAssoc indexCategoryAssoc;
    protected IndexsAssoc indexsAssoc;

    public String getIndexIds() {
        return indexIds;
    }

    public void setIndexIds(String indexIds) {
        this.indexIds = indexIds;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public IndexCategoryAssoc getIndexCategoryAssoc() {
        return indexCategoryAssoc;
    }

    public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc) {
        this.indexCategoryAssoc = indexCategoryAssoc;
    }

    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }
}
