/*
 * Adds nothing beyond RootDto and serves as the base for the table mold authority view models.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class TableMoldAuthorityVm extends RootDto {
	
}
