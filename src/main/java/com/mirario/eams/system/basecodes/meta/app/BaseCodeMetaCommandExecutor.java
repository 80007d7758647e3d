/*
 * A contract for reading base code metadata, either by a query command or all at once.
 */
package com.mirario.eams.system.basecodes.meta.app;

import com.mirario.eams.system.basecode.domain.model.BaseCodeMeta;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeMetaQueryCommand;

import java.util.List;

public interface BaseCodeMetaCommandExecutor {

  List<BaseCodeMeta> executeQuery(BaseCodeMetaQueryCommand baseCodeMetaQueryCommand);

  List<BaseCodeMeta> getAll();

}
