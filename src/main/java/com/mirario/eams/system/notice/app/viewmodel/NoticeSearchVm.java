/*
 * Adds no members; every field and accessor is inherited from NoticeVm.
 */
package com.mirario.eams.system.notice.app.viewmodel;

public class NoticeSearchVm extends NoticeVm {

}
