/*
 * Adds no members; every field and accessor comes from NoticeSearchVm and NoticeVm.
 */
package com.mirario.eams.system.notice.app.viewmodel;

public class NoticeInfoVm extends NoticeSearchVm {
	
}
