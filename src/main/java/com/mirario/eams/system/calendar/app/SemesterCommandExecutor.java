/*
 * Contract for semester commands: save and update from command objects, and a query that returns
 * Semester domain objects rather than view models.
 */
package com.mirario.eams.system.calendar.app;

import com.mirario.eams.system.calendar.app.command.SemesterQueryCommand;
import com.mirario.eams.system.calendar.app.command.SemesterSaveCommand;
import com.mirario.eams.system.calendar.app.command.SemesterUpdateCommand;
import com.mirario.eams.system.calendar.domain.model.Semester;

import java.util.List;

/**
 *  学期命令执行类.
 */
public interface SemesterCommandExecutor {

	void executeSave(SemesterSaveCommand semesterSaveCommand);

	void executeUpdate(SemesterUpdateCommand semesterUpdateCommand);

	List<Semester> executeQuery(SemesterQueryCommand semesterQueryCommand);

}
