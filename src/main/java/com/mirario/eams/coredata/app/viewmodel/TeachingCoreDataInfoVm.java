/*
 * Adds no members, so it carries exactly the fields of TeachingCoreDataSearchVm.
 */
package com.mirario.eams.coredata.app.viewmodel;

public class TeachingCoreDataInfoVm extends TeachingCoreDataSearchVm {
}
