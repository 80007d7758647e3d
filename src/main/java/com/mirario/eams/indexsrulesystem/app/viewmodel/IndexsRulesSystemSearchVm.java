/*
 * Search view model that adds two things on top of the settingOver flag: the view of the linked
 * index category, and a nested search view model of the same type for the linked rule system.
 */
package com.mirario.eams.indexsrulesystem.app.viewmodel;

import com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryVm;

public class IndexsRulesSystemSearchVm extends IndexsRulesSystemVm {
    private IndexCategoryVm indexCategoryVm;
    /**
     * Self-typed field, so rule system views can nest; the search view model factory fills it from
     * the rule system association.
     */
    private IndexsRulesSystemSearchVm indexsRulesSystemSearchVm;

    public com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryVm getIndexCategoryVm() {
        return indexCategoryVm;
    }
    public void setIndexCategoryVm(com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryVm indexCategoryVm){
        this.indexCategoryVm=indexCategoryVm;
    }

    public com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemSearchVm getIndexsRulesSystemSearchVm() {
        return indexsRulesSystemSearchVm;
    }
    public void setIndexsRulesSystemSearchVm(com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemSearchVm indexsRulesSystemSearchVm){
        this.indexsRulesSystemSearchVm=indexsRulesSystemSearchVm;
    }

}
