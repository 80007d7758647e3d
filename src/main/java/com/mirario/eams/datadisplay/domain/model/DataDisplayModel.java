/*
 * Mutable DataDisplay entity that holds its field values and persists itself through a
 * DataDisplayRepository it keeps in a field. A model obtained from
 * DataDisplayRepositoryImpl.newModel already has that repository set. A model built another way
 * needs setDataDisplayRepository called before saveOrUpdate or delete, or those calls throw a
 * NullPointerException. The parent and index links are stored as association objects carrying an
 * id, not as loaded entities.
 */
package com.mirario.eams.datadisplay.domain.model;

import com.mirario.eams.datadisplay.domain.repo.DataDisplayRepository;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.RootModel;

@SuppressWarnings("serial")
public class DataDisplayModel extends RootModel implements DataDisplay {

    protected Long type;

    protected DataDisplayParentAssoc parentDisplayAssoc;

    protected IndexsAssoc indexsAssoc;

    protected Boolean changeTrend;

    protected String warningValue;

    protected Long orders;

    protected String ext1;

    protected String ext2;

    protected String ext3;

    /**
     * Transient, so Java serialization skips it and a deserialized model has it null until it is
     * set again.
     */
    protected transient DataDisplayRepository dataDisplayRepository;

    public void saveOrUpdate() {
        // There is no persisted check here, unlike delete, so a new model and a stored one both go
        // straight to insertOrUpdate.
        this.dataDisplayRepository.insertOrUpdate(this);
    }

    public void delete() {
        // assertPersisted runs first, so the repository delete is reached only if that check
        // returns normally.
        assertPersisted();
        this.dataDisplayRepository.delete(this);
    }

    @Override
    public Long getType() {
        return type;
    }

    @Override
    public void setType(Long type) {
        this.type = type;
    }

    @Override
    public DataDisplayParentAssoc getParentDisplayAssoc() {
        return parentDisplayAssoc;
    }

    @Override
    public void setParentDisplayAssoc(DataDisplayParentAssoc parentDisplayAssoc) {
        this.parentDisplayAssoc = parentDisplayAssoc;
    }

    @Override
    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    @Override
    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }

    @Override
    public Boolean getChangeTrend() {
        return changeTrend;
    }

    @Override
    public void setChangeTrend(Boolean changeTrend) {
        this.changeTrend = changeTrend;
    }

    @Override
    public String getWarningValue() {
        return warningValue;
    }

    @Override
    public void setWarningValue(String warningValue) {
        this.warningValue = warningValue;
    }

    @Override
    public Long getOrders() {
        return orders;
    }

    @Override
    public void setOrders(Long orders) {
        this.orders = orders;
    }

    @Override
    public String getExt1() {
        return ext1;
    }

    @Override
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    @Override
    public String getExt2() {
        return ext2;
    }

    @Override
    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    @Override
    public String getExt3() {
        return ext3;
    }

    @Override
    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    /*~~(~~( Spring Beans )~~)~~*/
    public void setDataDisplayRepository(DataDisplayRepository dataDisplayRepository) {this.dataDisplayRepository = dataDisplayRepository;};

}
