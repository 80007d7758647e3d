/*
 * Search view model with no members of its own, so all its properties come from BasicMoldVm.
 */
package com.mirario.eams.basicmold.app.viewmodel;

public class BasicMoldSearchVm extends BasicMoldVm {

}
