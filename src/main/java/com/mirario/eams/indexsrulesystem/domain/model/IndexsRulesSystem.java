/*
 * Domain contract for an index rule system record: it points to an index category, carries a
 * handle of its own type and has a settingOver flag.
 */
package com.mirario.eams.indexsrulesystem.domain.model;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface IndexsRulesSystem  extends PersistableEntity, RootEntity<IndexsRulesSystem>  {
    IndexCategoryAssoc getIndexCategoryAssoc();
    void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc);


    IndexsRulesSystemAssoc getIndexsRulesSystemAssoc();
    void setIndexsRulesSystemAssoc(IndexsRulesSystemAssoc indexsRulesSystemAssoc);


    /**
     * This is a boxed Boolean, so it can hold null as well as true or false.
     */
    Boolean getSettingOver();
    void setSettingOver(Boolean settingOver);


}
