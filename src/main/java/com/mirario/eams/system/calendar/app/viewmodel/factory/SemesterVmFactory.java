/*
 * Declares the contract for building semester view models from Semester domain objects or
 * SemesterAssoc references.
 */
package com.mirario.eams.system.calendar.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.calendar.app.viewmodel.SemesterVm;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;

public interface SemesterVmFactory extends ViewModelFactory<Semester, SemesterAssoc, SemesterVm> {

}
