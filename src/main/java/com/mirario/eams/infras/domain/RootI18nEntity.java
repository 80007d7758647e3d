/*
 * Joins the self-typed RootEntity contract with I18nEntity without adding members.
 */
package com.mirario.eams.infras.domain;

public interface RootI18nEntity<R extends RootI18nEntity<R>> extends RootEntity<R>, I18nEntity {


}
