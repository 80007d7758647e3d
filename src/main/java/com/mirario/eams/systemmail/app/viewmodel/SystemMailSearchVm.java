/*
 * Extends the base mail view with a resolved BizType entity. SystemMailSearchVmFactoryImpl sets it
 * from each mail's biz-type assoc.
 */
package com.mirario.eams.systemmail.app.viewmodel;

/**
 *  系统 mail 查询结果条目
 */
public class SystemMailSearchVm extends SystemMailVm {

	private static final long serialVersionUID = 2349577143834027662L;

	protected com.mirario.eams.system.biztype.domain.model.BizType bizType;

    public com.mirario.eams.system.biztype.domain.model.BizType getBizType() {
        return this.bizType;
    }

    public void setBizType(com.mirario.eams.system.biztype.domain.model.BizType BizType) {
        this.bizType = BizType;
    }
}
