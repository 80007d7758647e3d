/*
 * Info view model with the same fields as the search view model it extends.
 */
package com.mirario.eams.indexsrulesystem.app.viewmodel;

public class IndexsRulesSystemInfoVm extends IndexsRulesSystemSearchVm {

}
