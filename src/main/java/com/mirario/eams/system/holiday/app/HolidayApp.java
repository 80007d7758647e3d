/*
 * Declares the holiday application operations: two list queries driven by a HolidayQueryCmd, one
 * detail view built from a HolidayAssoc, and save and update commands. HolidayAppImpl implements
 * it, and the spreadsheet importer calls executeSave once per imported row.
 */
package com.mirario.eams.system.holiday.app;

import com.mirario.eams.system.holiday.app.command.HolidaySaveCmd;
import com.mirario.eams.system.holiday.app.command.HolidayUpdateCmd;
import com.mirario.eams.system.holiday.app.viewmodel.HolidayInfoVm;
import com.mirario.eams.system.holiday.app.viewmodel.HolidaySearchVm;
import com.mirario.eams.system.holiday.app.viewmodel.HolidayVm;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;
import com.mirario.eams.system.holiday.domain.repo.HolidayQueryCmd;

import java.util.List;

/**
 *
 * HolidayApp 节假日服务接口类
 *
 */
public interface HolidayApp {

    List<HolidayVm> queryVm(HolidayQueryCmd queryCmd);

    List<HolidaySearchVm> querySearchVm(HolidayQueryCmd queryCmd);

    HolidayInfoVm getInfoVm(HolidayAssoc modelAssoc);

    void executeSave(HolidaySaveCmd saveCmd);

    void executeUpdate(HolidayUpdateCmd updateCmd);

}
