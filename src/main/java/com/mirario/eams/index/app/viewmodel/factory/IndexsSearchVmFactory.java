/*
 * View-model factory contract that produces IndexsSearchVm from Indexs entities keyed by
 * IndexsAssoc.
 */
package com.mirario.eams.index.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexsSearchVmFactory extends ViewModelFactory<Indexs, IndexsAssoc, IndexsSearchVm> { }
