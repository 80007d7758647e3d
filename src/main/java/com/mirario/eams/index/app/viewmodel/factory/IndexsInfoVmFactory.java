/*
 * View-model factory contract that produces IndexsInfoVm from Indexs entities keyed by
 * IndexsAssoc.
 */
package com.mirario.eams.index.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.IndexsInfoVm;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexsInfoVmFactory extends ViewModelFactory<Indexs, IndexsAssoc, IndexsInfoVm> { }
