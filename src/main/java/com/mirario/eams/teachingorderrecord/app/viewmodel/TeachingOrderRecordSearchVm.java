/*
 * Adds no fields and takes its properties unchanged from the base view model.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel;

public class TeachingOrderRecordSearchVm extends TeachingOrderRecordVm {

}
