/*
 * Info-page view model that adds no fields to the search view model.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel;

public class BasicInformationDataInfoVm extends BasicInformationDataSearchVm {

}
