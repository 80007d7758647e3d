/*
 * Detail-page view model with no fields beyond TeachingOrderSearchVm.
 */
package com.mirario.eams.teachingorder.app.viewmodel;

public class TeachingOrderInfoVm extends TeachingOrderSearchVm {
}
