/*
 * Persistable RootI18nCodeEntity for table molds that adds an enabled flag, which getAllEnabled
 * filters on.
 */
package com.mirario.eams.system.tablemodel.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootI18nCodeEntity;

public interface TableMold extends PersistableEntity, RootI18nCodeEntity<TableMold> {

    boolean isEnabled();

    void setEnabled(boolean enabled);

}
