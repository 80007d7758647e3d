/*
 * Contract for turning IndexSystem entities, with their IndexSystemAssoc associations, into
 * IndexSystemVm view models. The implementation shown builds them shallowly, with no related view
 * models attached.
 */
package com.mirario.eams.indexsystem.app.viewmodel.factory;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemVm;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexSystemVmFactory
        extends ViewModelFactory<IndexSystem, IndexSystemAssoc, IndexSystemVm> {

}
