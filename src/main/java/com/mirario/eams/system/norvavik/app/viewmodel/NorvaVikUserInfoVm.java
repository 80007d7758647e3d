/*
 * Info view model holding exactly the fields of NorvaVikUserSearchVm, adding none.
 */
package com.mirario.eams.system.norvavik.app.viewmodel;

public class NorvaVikUserInfoVm extends NorvaVikUserSearchVm {

}
