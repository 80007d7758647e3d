/*
 * Info-page view model that adds no fields of its own beyond the search view model.
 */
package com.mirario.eams.basicmold.app.viewmodel;

public class BasicMoldInfoVm extends BasicMoldSearchVm {

}
