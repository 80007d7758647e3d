/*
 * Adds no fields; it carries exactly what the search view does.
 */
package com.mirario.eams.systemmail.app.viewmodel;

/**
 *  系统 mail 信息
 */
public class SystemMailInfoVm extends SystemMailSearchVm {

    private static final long serialVersionUID = -2455138768202739944L;

}
