/*
 * College domain model: names, code and the business types it is linked to.
 */
package com.mirario.eams.system.college.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * 学院
 */
@Getter
@Setter
public class CollegeModel extends RootModel implements College {

    private static final long serialVersionUID = 2893049312741680158L;

    private String nameZh;

    private String nameEn;

    private String code;

    /**
     * Starts empty; as a HashSet it keeps only one of any associations that compare equal.
     */
    private Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();

}
