/*
 * Domain model of a basic mold that saves and deletes itself through a repository set after
 * construction. delete runs assertPersisted before handing the model to the repository.
 */
package com.mirario.eams.basicmold.domain.model;

import com.mirario.eams.basicmold.domain.repo.BasicMoldRepository;
import com.mirario.eams.infras.domain.RootI18nCodeModel;

@SuppressWarnings("serial")
public class BasicMoldModel extends RootI18nCodeModel implements BasicMold {

    protected boolean enabled;

    /**
     * transient, so it is left out of serialization. Until setBasicMoldRepository is called,
     * saveOrUpdate and delete throw NullPointerException.
     */
    protected transient BasicMoldRepository basicMoldRepository;

    public void saveOrUpdate() {
        basicMoldRepository.insertOrUpdate(this);
    }

    public void delete() {
        assertPersisted();
        basicMoldRepository.delete(this);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBasicMoldRepository(BasicMoldRepository basicMoldRepository) {
        this.basicMoldRepository = basicMoldRepository;
    }
}
