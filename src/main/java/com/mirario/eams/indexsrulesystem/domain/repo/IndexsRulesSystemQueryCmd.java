/*
 * Query command carrying filter criteria for rules-system lookups: an index category association,
 * a rules-system association and a settingOver flag, each held in a field with a plain getter and
 * setter.
 */
package com.mirario.eams.indexsrulesystem.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

public class IndexsRulesSystemQueryCmd extends QueryCommand {
    protected IndexCategoryAssoc indexCategoryAssoc;

    protected IndexsRulesSystemAssoc indexsRulesSystemAssoc;

    /**
     * Boxed Boolean, so null is a third state besides true and false; the getter returns it as
     * stored, and unboxing a null into a boolean would throw NullPointerException.
     */
    protected Boolean settingOver;

    public IndexCategoryAssoc getIndexCategoryAssoc() {
        return indexCategoryAssoc;
    }

    public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc) {
        this.indexCategoryAssoc = indexCategoryAssoc;
    }

    public IndexsRulesSystemAssoc getIndexsRulesSystemAssoc() {
        return indexsRulesSystemAssoc;
    }

    public void setIndexsRulesSystemAssoc(IndexsRulesSystemAssoc indexsRulesSystemAssoc) {
        this.indexsRulesSystemAssoc = indexsRulesSystemAssoc;
    }

    public Boolean getSettingOver() {
        return settingOver;
    }

    public void setSettingOver(Boolean settingOver) {
        this.settingOver = settingOver;
    }
}
