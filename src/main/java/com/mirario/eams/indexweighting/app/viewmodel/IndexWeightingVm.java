/*
 * View model of an index weighting's stored values and dates.
 */
package com.mirario.eams.indexweighting.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * 指标权重: the stored values of a weighting.
 */
@Getter
@Setter
public class IndexWeightingVm extends RootDto {

    protected String weighting;
    protected String specialValue;
    protected LocalDate updateDate;
    protected LocalDate createDate;
    /**
     * A primitive field, so it reads 0 unless it is set.
     */
    protected int order;
}
