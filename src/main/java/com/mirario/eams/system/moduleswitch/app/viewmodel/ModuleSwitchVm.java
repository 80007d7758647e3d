/*
 * Base view model for a module switch: the module key, an active window given by a start and an
 * end date-time, and a bulletin text. It extends RootDto and declares its own serialVersionUID, so
 * a change to these fields affects serialized compatibility. The subclasses for search and info
 * build on these fields.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalDateTime;

public class ModuleSwitchVm extends RootDto {

	private static final long serialVersionUID = 694495267615618061L;
	
	protected String module;

	/**
	 * Jackson writes and reads this as text such as "2020-03-01 08:30:00", in 24-hour time, to the
	 * second, with no time zone. The end date-time below uses the same pattern.
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
	protected LocalDateTime startDateTime;

	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
	protected LocalDateTime endDateTime;

	protected String bulletin;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public LocalDateTime getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(LocalDateTime startDateTime) {
		this.startDateTime = startDateTime;
	}

	public LocalDateTime getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(LocalDateTime endDateTime) {
		this.endDateTime = endDateTime;
	}

	public String getBulletin() {
		return bulletin;
	}

	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}
	
}
