/*
 * View model for BizType; it carries only what RootI18nDto defines, plus a serialVersionUID.
 */
package com.mirario.eams.system.biztype.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nDto;

/**
 *
 *  业务类型视图模型
 *
 */
public class BizTypeVm extends RootI18nDto {

	private static final long serialVersionUID = 6657530733987071339L;

}
