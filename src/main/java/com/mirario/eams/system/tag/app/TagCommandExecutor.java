/*
 * Declares the tag operations of the application layer: saving a new tag, updating an existing
 * one, and returning index and search page data as maps of named values.
 */
package com.mirario.eams.system.tag.app;

import com.mirario.eams.system.tag.app.command.TagQueryCommand;
import com.mirario.eams.system.tag.app.command.TagSaveCommand;
import com.mirario.eams.system.tag.app.command.TagUpdateCommand;

import java.util.Map;

public interface TagCommandExecutor {

	void executeSave(TagSaveCommand tagSaveCommand);

	void executeUpdate(TagUpdateCommand tagUpdateCommand);

    Map<String, Object> getIndexPageDatum();

    Map<String, Object> getSearchPageDatum(TagQueryCommand tagQueryCommand);

}
