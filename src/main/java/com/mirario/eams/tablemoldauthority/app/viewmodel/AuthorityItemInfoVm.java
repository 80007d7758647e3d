/*
 * Adds no members and inherits all authority item data unchanged.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

public class AuthorityItemInfoVm extends AuthorityItemSearchVm{

}
