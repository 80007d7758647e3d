/*
 * Shallow view model for an index category detail: RootDto's fields plus a params string.
 */
package com.mirario.eams.indexcategorydetail.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/** 基础viewmodel */
public class IndexCategoryDetailVm extends RootDto {
    protected String params;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
