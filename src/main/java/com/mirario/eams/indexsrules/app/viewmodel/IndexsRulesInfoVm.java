/*
 * Adds no members; it is a distinct type with exactly the search view model's fields.
 */
package com.mirario.eams.indexsrules.app.viewmodel;

public class IndexsRulesInfoVm extends IndexsRulesSearchVm {
	
}
