/*
 * Spring component that runs semester commands directly against SemesterRepository. Save and
 * update map the command into a new SemesterModel through the ObjectMapper and pass it to insert
 * or update. A query passes the command straight to the repository's advanced query and returns
 * its Semester list unchanged, with no view-model conversion.
 */
package com.mirario.eams.system.calendar.app;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.calendar.app.command.SemesterQueryCommand;
import com.mirario.eams.system.calendar.app.command.SemesterSaveCommand;
import com.mirario.eams.system.calendar.app.command.SemesterUpdateCommand;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.model.SemesterModel;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 学期命令执行类.
 */
@Component
public class SemesterCommandExecutorImpl implements SemesterCommandExecutor {

	@Override
	public void executeSave(SemesterSaveCommand semesterSaveCommand) {
		semesterRepository.insert(mapper.map(semesterSaveCommand, SemesterModel.class));
	}

	@Override
	public void executeUpdate(SemesterUpdateCommand updateCommand) {
		semesterRepository.update(mapper.map(updateCommand, SemesterModel.class));
	}

	@Override
	public List<Semester> executeQuery(SemesterQueryCommand queryCommand) {
		return semesterRepository.advanceQuery(queryCommand);
	}

	@Autowired
	private SemesterRepository semesterRepository;

	@Autowired
	private ObjectMapper mapper;

}
