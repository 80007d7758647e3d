/*
 * View-model factory type that fixes the FileInfo model, its association and FileInfoVm as the
 * factory's type arguments.
 */
package com.mirario.eams.system.fileinfo.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.fileinfo.app.viewmodel.FileInfoVm;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;

public interface FileInfoVmFactory extends ViewModelFactory<FileInfo, FileInfoAssoc, FileInfoVm> {

}
