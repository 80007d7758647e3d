/*
 * Search view model for BizType, adding nothing to BizTypeVm.
 */
package com.mirario.eams.system.biztype.app.viewmodel;

/**
 *
 *  业务类型查询视图模型
 *
 */
public class BizTypeSearchVm extends BizTypeVm {

	private static final long serialVersionUID = 3131975326226567384L;

}
