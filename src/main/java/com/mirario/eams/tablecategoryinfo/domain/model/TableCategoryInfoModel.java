/*
 * Implements TableCategoryInfo by holding the two association references and handing persistence
 * to an injected repository. Both saveOrUpdate and delete need setTableCategoryInfoRepository to
 * have been called first; TableCategoryInfoRepositoryImpl.newModel does this for models it
 * creates.
 */
package com.mirario.eams.tablecategoryinfo.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoRepository;

public class TableCategoryInfoModel extends RootModel implements TableCategoryInfo {

    protected TableCategoryAssoc tableCategoryAssoc;

    protected DatawarehouseAssoc datawarehouseAssoc;

    /**
     * Marked transient, so Java serialization skips it. While it is null, saveOrUpdate and delete
     * fail with a NullPointerException.
     */
    protected transient TableCategoryInfoRepository tableCategoryInfoRepository;

    /**
     * One call covers both the first save and later saves; the repository's insertOrUpdate decides
     * which applies.
     */
    public void saveOrUpdate() {
        tableCategoryInfoRepository.insertOrUpdate(this);
    }

    /**
     * Runs the inherited assertPersisted check before the repository is asked to delete. Unlike
     * saveOrUpdate, it has no path for a model that was never stored.
     */
    public void delete() {
        assertPersisted();
        tableCategoryInfoRepository.delete(this);
    }

    @Override
    public TableCategoryAssoc getTableCategoryAssoc() {
        return this.tableCategoryAssoc;
    }

    @Override
    public void setTableCategoryAssoc(TableCategoryAssoc tableCategoryAssoc) {
        this.tableCategoryAssoc = tableCategoryAssoc;
    }

    @Override
    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return this.datawarehouseAssoc;
    }

    @Override
    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }


    public void setTableCategoryInfoRepository(TableCategoryInfoRepository tableCategoryInfoRepository) {
        this.tableCategoryInfoRepository = tableCategoryInfoRepository;
    }
}
