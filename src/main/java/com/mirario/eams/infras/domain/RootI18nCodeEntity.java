/*
 * Combines the self-typed RootI18nEntity contract with CodeEntity, adding no members.
 */
package com.mirario.eams.infras.domain;

public interface RootI18nCodeEntity<R extends RootI18nCodeEntity<R>> extends RootI18nEntity<R>, CodeEntity {


}
