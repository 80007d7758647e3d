/*
 * A contract for creating and renaming business types, and for running a query that returns page
 * data in a map.
 */
package com.mirario.eams.system.biztype.app;

import com.mirario.eams.system.biztype.app.command.BizTypeQueryCommand;
import com.mirario.eams.system.biztype.app.command.BizTypeSaveCommand;
import com.mirario.eams.system.biztype.app.command.BizTypeUpdateCommand;

import java.util.Map;

public interface BizTypeCommandExecutor {

  void executeSave(BizTypeSaveCommand bizTypeSaveCommand);

  void executeUpdate(BizTypeUpdateCommand bizTypeUpdateCommand);

  /**
   * The result is a key-value map rather than a typed object, so callers read it by key.
   */
  Map<String, Object> executeQuery(BizTypeQueryCommand bizTypeQueryCommand);

}
