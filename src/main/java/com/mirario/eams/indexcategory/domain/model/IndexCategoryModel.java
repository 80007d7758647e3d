/*
 * Mutable IndexCategory implementation that saves and deletes itself through an
 * IndexCategoryRepository injected after construction.
 */
package com.mirario.eams.indexcategory.domain.model;

import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.infras.domain.RootModel;

import org.joda.time.LocalDate;

public class IndexCategoryModel extends RootModel implements IndexCategory {

    protected String name;

    protected LocalDate addTime;

    /**
     * Transient, so it is skipped by Java serialisation. It stays null unless
     * setIndexCategoryRepository is called, as the repository's newModel does; until then
     * saveOrUpdate and delete throw NullPointerException.
     */
    protected transient IndexCategoryRepository indexCategoryRepository;


    public void saveOrUpdate() {
        indexCategoryRepository.insertOrUpdate(this);
    }

    public void delete(){
        // Runs before the repository call, so any failure it raises stops the delete.
        assertPersisted();
        indexCategoryRepository.delete(this);
    }

    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public LocalDate getAddTime() {
        return this.addTime;
    }
    public void setAddTime(LocalDate addTime) {
        this.addTime = addTime;
    }

    public void setIndexCategoryRepository(IndexCategoryRepository indexCategoryRepository) {
        this.indexCategoryRepository = indexCategoryRepository;
    }


}
