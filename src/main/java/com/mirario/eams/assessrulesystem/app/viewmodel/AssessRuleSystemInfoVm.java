/*
 * Detail-page view model that adds no fields to the search row.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel;

public class AssessRuleSystemInfoVm extends AssessRuleSystemSearchVm {

}
