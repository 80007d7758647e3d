/*
 * View-model factory contract that produces the flat IndexsVm from Indexs entities keyed by
 * IndexsAssoc.
 */
package com.mirario.eams.index.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexsVmFactory extends ViewModelFactory<Indexs, IndexsAssoc, IndexsVm> { }
