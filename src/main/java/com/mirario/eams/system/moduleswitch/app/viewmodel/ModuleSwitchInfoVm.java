/*
 * Detail view of a module switch, with the same fields as the search row.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel;

public class ModuleSwitchInfoVm extends ModuleSwitchSearchVm {

	private static final long serialVersionUID = -6950004292981779450L;

}
