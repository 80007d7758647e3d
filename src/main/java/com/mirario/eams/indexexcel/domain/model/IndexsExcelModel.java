/*
 * Mutable implementation of IndexsExcel that saves and deletes itself through
 * IndexsExcelRepository. The repository is not set by a constructor.
 * IndexsExcelRepositoryImpl.newModel injects it through setIndexsExcelRepository, so a model built
 * any other way must be given one before saveOrUpdate or delete is called.
 */
package com.mirario.eams.indexexcel.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexexcel.domain.repo.IndexsExcelRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;

public class IndexsExcelModel extends RootModel implements IndexsExcel{

    protected String tableName;

    protected MenuAssoc menuAssoc;

    protected IndexsAssoc indexsAssoc;

    /**
     * Marked transient so serialization skips the repository, which leaves it null on a
     * deserialized copy until it is set again.
     */
    protected transient IndexsExcelRepository indexsExcelRepository;

    public void saveOrUpdate() {
        // The repository decides between insert and update, so the same call serves new and
        // existing records.
        indexsExcelRepository.insertOrUpdate(this);
    }

    public void delete() {
        // Checked before the repository is reached, so the delete is never issued for a record
        // that has not been stored.
        assertPersisted();
        indexsExcelRepository.delete(this);
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public MenuAssoc getMenuAssoc() {
        return menuAssoc;
    }

    public void setMenuAssoc(MenuAssoc menuAssoc) {
        this.menuAssoc = menuAssoc;
    }

    public void setIndexsExcelRepository(IndexsExcelRepository indexsExcelRepository) {
        this.indexsExcelRepository = indexsExcelRepository;
    }

    @Override
    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    @Override
    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }
}
