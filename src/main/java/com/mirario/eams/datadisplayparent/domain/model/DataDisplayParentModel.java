/*
 * Persistent dashboard group that saves and deletes itself through a DataDisplayParentRepository
 * set by setDataDisplayParentRepository; delete runs the inherited assertPersisted check first.
 */
package com.mirario.eams.datadisplayparent.domain.model;

import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentRepository;
import com.mirario.eams.infras.domain.RootModel;

@SuppressWarnings("serial")
public class DataDisplayParentModel extends RootModel implements DataDisplayParent {

    protected String name;

    protected String ext1;

    /**
     * Primitive, so a new group starts with false.
     */
    protected boolean display;

    /**
     * Transient, so serialization skips it; it must be set before saveOrUpdate or delete, which
     * otherwise throw a NullPointerException.
     */
    protected transient DataDisplayParentRepository dataDisplayParentRepository;

    public void saveOrUpdate() {
        dataDisplayParentRepository.insertOrUpdate(this);
    }

    public void delete() {
        assertPersisted();
        dataDisplayParentRepository.delete(this);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setDataDisplayParentRepository(DataDisplayParentRepository dataDisplayParentRepository) {
        this.dataDisplayParentRepository = dataDisplayParentRepository;
    }
}
