/*
 * Form input for an index weighting: the index and department it belongs to, its weighting and
 * special value as text, and its dates.
 */
package com.mirario.eams.indexweighting.app.command;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Input for a weighting of one index in one department.
 */
@Getter
@Setter
public class IndexWeightingSaveCmd {

    protected IndexsAssoc indexAssoc;
    protected DepartmentAssoc departmentAssoc;
    protected String weighting;
    protected String specialValue;
    protected LocalDate updateDate;
    protected LocalDate createDate;
}
