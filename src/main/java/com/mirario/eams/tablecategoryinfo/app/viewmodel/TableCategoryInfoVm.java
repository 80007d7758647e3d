/*
 * Declares the base table category info view model, adding nothing to RootDto.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class TableCategoryInfoVm extends RootDto {

}
