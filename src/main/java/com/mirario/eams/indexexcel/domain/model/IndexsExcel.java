/*
 * Domain contract that ties a result table name to a menu and to an indicator, persisted as a root
 * entity.
 */
package com.mirario.eams.indexexcel.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;

public interface IndexsExcel extends PersistableEntity, RootEntity<IndexsExcel>{

    String getTableName();

    void setTableName(String tableName);

    MenuAssoc getMenuAssoc();

    void setMenuAssoc(MenuAssoc menuAssoc);

    IndexsAssoc getIndexsAssoc();

    void setIndexsAssoc(IndexsAssoc assoc);

}
