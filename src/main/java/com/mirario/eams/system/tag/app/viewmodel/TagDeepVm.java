/*
 * Extends the tag view model with the business types a tag belongs to, a combined string of their
 * names, and an entityTypeZh string. The business type list starts empty rather than null.
 * setBizTypes sorts the incoming list with DtoComparators.ROOT_I18N_COMPARATOR before storing it,
 * so getBizTypes returns that sorted order.
 */
package com.mirario.eams.system.tag.app.viewmodel;

import com.mirario.eams.infras.objects.DtoComparators;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;

import java.util.ArrayList;
import java.util.List;

public class TagDeepVm extends TagVm {

    private static final long                 serialVersionUID = -4029696158308934660L;

    private List<BizTypeVm>                   bizTypes         = new ArrayList<BizTypeVm>();
	
	public String                             bizTypeNames;
	
	private String                          entityTypeZh;
	
    public List<BizTypeVm> getBizTypes() {
        return bizTypes;
    }

    public void setBizTypes(List<BizTypeVm> bizTypes) {
    	// The caller's own list is sorted in place, so the caller sees the reordering too; a null
    	// argument throws NullPointerException here.
    	bizTypes.sort(DtoComparators.ROOT_I18N_COMPARATOR);
        this.bizTypes = bizTypes;
    }

	public String getBizTypeNames() {
		return bizTypeNames;
	}
	public void setBizTypeNames(String bizTypeNames) {
		this.bizTypeNames = bizTypeNames;
	}
	public String getEntityTypeZh() {
		return entityTypeZh;
	}
	public void setEntityTypeZh(String entityTypeZh) {
		this.entityTypeZh = entityTypeZh;
	}
	
    
    
}
