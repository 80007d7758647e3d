/*
 * Adds no fields and inherits every property of the search view model.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel;

public class TeachingOrderRecordInfoVm extends TeachingOrderRecordSearchVm {
    
}
