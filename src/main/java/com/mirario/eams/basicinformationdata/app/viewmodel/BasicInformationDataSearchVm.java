/*
 * Search-result view of a data record that extends the base view model with the related project's
 * view.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectVm;

public class BasicInformationDataSearchVm extends BasicInformationDataVm {
    
    /**
     * Filled in by the search view model factory from the record's project assoc.
     */
    private BasicInformationProjectVm basicInformationProject;

    public BasicInformationProjectVm getBasicInformationProject() {
        return basicInformationProject;
    }

    public void setBasicInformationProject(BasicInformationProjectVm basicInformationProject) {
        this.basicInformationProject = basicInformationProject;
    }

}
