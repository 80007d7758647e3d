/*
 * Info view of a weighting, with exactly the search view's fields.
 */
package com.mirario.eams.indexweighting.app.viewmodel;

public class IndexWeightingInfoVm extends IndexWeightingSearchVm {
}
