/*
 * Carries the input for saving a rule system: the index category association, the rule system
 * association it links to, and the settingOver flag. Each is read and set through plain accessors.
 */
package com.mirario.eams.indexsrulesystem.app.command;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;

public class IndexsRulesSystemSaveCmd {

    protected IndexCategoryAssoc indexCategoryAssoc;
    protected IndexsRulesSystemAssoc indexsRulesSystemAssoc;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing it without a null check
     * can throw.
     */
    protected java.lang.Boolean     settingOver;

    public com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc getIndexCategoryAssoc() {
        return indexCategoryAssoc;
    }
    public void setIndexCategoryAssoc(com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc indexCategoryAssoc){
        this.indexCategoryAssoc=indexCategoryAssoc;
    }
    public com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc getIndexsRulesSystemAssoc() {
        return indexsRulesSystemAssoc;
    }
    public void setIndexsRulesSystemAssoc(com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc indexsRulesSystemAssoc){
        this.indexsRulesSystemAssoc=indexsRulesSystemAssoc;
    }
    public java.lang.Boolean getSettingOver(){ return settingOver; }
    public void setSettingOver(java.lang.Boolean settingOver){
        this.settingOver = settingOver;
    }


}
