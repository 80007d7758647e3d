/*
 * Adds no fields, so it carries exactly what IndexSystemSearchVm carries, account included.
 */
package com.mirario.eams.indexsystem.app.viewmodel;

public class IndexSystemInfoVm extends IndexSystemSearchVm {


}
