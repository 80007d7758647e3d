package com.mirario.eams.indexsystem.app.viewmodel.factory;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * IndexSystemSearchVmFactory: 指标体系搜索视图模型工厂.
 */
public interface IndexSystemSearchVmFactory
        extends ViewModelFactory<
            IndexSystem,
            IndexSystemAssoc,
            IndexSystemSearchVm> {

}
