/*
 * Declares the formula service. The generateFormulas overloads build a list of Formula objects
 * from a formula string. The calculate overloads return a String result from a Formula, a list of
 * Formulas or a formula string; the string forms can also take an indexNo and a start and end
 * time. Three refresh methods follow, one of which takes an IndexCategoryAssoc.
 */
package com.mirario.eams.formula.app;

import com.mirario.eams.formula.domain.Formula;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;

import java.util.List;

/**
 * 公式表 Formula App
 */
public interface FormulaApp {

    /**
     * 计算公式信息
     *
     * @param formula 公式表实体
     */
    String calculate(Formula formula);

    List<Formula> generateFormulas(String formula);

    List<Formula> generateFormulas(String formula, String indexNo);

    List<Formula> generateFormulas(String formula, String calculateStartTime, String calculateEndTime);

    List<Formula> generateFormulas(String formula, String indexNo, String calculateStartTime, String calculateEndTime);

    String calculate(List<Formula> formulas);

    String calculate(String formula);

    /**
     * Any call with exactly two String arguments binds to this overload, so its second argument is
     * taken as indexNo.
     */
    String calculate(String formula, String indexNo);

    String calculate(String formula, String calculateStartTime, String calculateEndTime);

    String calculate(String formula, String indexNo, String calculateStartTime, String calculateEndTime);

    void refreshData();

    void refreshDataTableField();

    void refreshDataIndex(IndexCategoryAssoc indexCategoryAssoc);

}
