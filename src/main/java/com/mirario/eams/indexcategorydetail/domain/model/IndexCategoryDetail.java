/*
 * Domain contract for a persisted record that links an index category to an index and carries a
 * free-form params string. The model class implements it, and the repository creates, loads and
 * stores it.
 */
package com.mirario.eams.indexcategorydetail.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface IndexCategoryDetail extends PersistableEntity, RootEntity<IndexCategoryDetail> {

    /**
     * Plain text; no format is imposed at this level.
     */
    String getParams();

    void setParams(String params);

    IndexCategoryAssoc getIndexCategoryAssoc();

    void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc);

    IndexsAssoc getIndexsAssoc();

    void setIndexsAssoc(IndexsAssoc indexsAssoc);

}
