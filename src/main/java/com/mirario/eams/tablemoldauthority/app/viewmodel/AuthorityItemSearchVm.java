/*
 * Adds no members to AuthorityItemVm and inherits its data unchanged.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

public class AuthorityItemSearchVm extends AuthorityItemVm {

}
