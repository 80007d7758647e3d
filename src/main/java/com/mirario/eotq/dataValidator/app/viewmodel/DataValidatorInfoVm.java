/*
 * Info view model that adds no fields beyond the search view model.
 */
package com.mirario.eotq.dataValidator.app.viewmodel;

public class DataValidatorInfoVm extends DataValidatorSearchVm {
}
