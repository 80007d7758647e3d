package com.mirario.eams.indexsystem.app.viewmodel.factory;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemInfoVm;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * IndexSystemInfoVmFactory: 指标体系信息视图模型工厂.
 */
public interface IndexSystemInfoVmFactory
        extends ViewModelFactory<
            IndexSystem,
            IndexSystemAssoc,
            IndexSystemInfoVm> {

}
