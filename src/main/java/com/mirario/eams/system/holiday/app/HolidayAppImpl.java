/*
 * Implements HolidayApp by delegating to HolidayRepository and three view-model factories. Both
 * list queries run the same advanceQuery and differ only in the factory that converts each
 * Holiday. If the repository returns a PageList, the converted list goes back through that
 * PageList's replaceDatas, and its result is returned instead of a bare list. The write methods
 * map a command onto a model and then call saveOrUpdate on it. Save starts from a fresh newModel,
 * while update starts from the model loaded by the command's id.
 */
package com.mirario.eams.system.holiday.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.holiday.app.command.HolidaySaveCmd;
import com.mirario.eams.system.holiday.app.command.HolidayUpdateCmd;
import com.mirario.eams.system.holiday.app.viewmodel.HolidayInfoVm;
import com.mirario.eams.system.holiday.app.viewmodel.HolidaySearchVm;
import com.mirario.eams.system.holiday.app.viewmodel.HolidayVm;
import com.mirario.eams.system.holiday.app.viewmodel.factory.HolidayInfoVmFactory;
import com.mirario.eams.system.holiday.app.viewmodel.factory.HolidaySearchVmFactory;
import com.mirario.eams.system.holiday.app.viewmodel.factory.HolidayVmFactory;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;
import com.mirario.eams.system.holiday.domain.repo.HolidayQueryCmd;
import com.mirario.eams.system.holiday.domain.repo.HolidayRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * HolidayAppImpl 节假日服务实现类
 *
 */
@Component
public class HolidayAppImpl implements HolidayApp {

    @Autowired
    protected HolidayRepository holidayRepository;

    @Autowired
    protected HolidayVmFactory holidayVmFactory;

    @Autowired
    protected HolidaySearchVmFactory holidaySearchVmFactory;

    @Autowired
    protected HolidayInfoVmFactory holidayInfoVmFactory;

    @Autowired
    protected ObjectMapper mapper;

    @Override
    public List<HolidayVm> queryVm(HolidayQueryCmd queryCmd) {
        List<Holiday> modelList = holidayRepository.advanceQuery(queryCmd);
        // The runtime class is tested because advanceQuery is declared to return only List. A
        // PageList result must go through replaceDatas, or the caller would get a plain factory
        // list in place of the repository's PageList.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(holidayVmFactory.create(modelList));
        }
        return holidayVmFactory.create(modelList);
    }

    @Override
    public List<HolidaySearchVm> querySearchVm(HolidayQueryCmd queryCmd) {
        List<Holiday> modelList = holidayRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(holidaySearchVmFactory.create(modelList));
        }
        return holidaySearchVmFactory.create(modelList);
    }

    @Override
    public HolidayInfoVm getInfoVm(HolidayAssoc modelAssoc) {
        return holidayInfoVmFactory.createByAssoc(modelAssoc);
    }

    @Override
    public void executeSave(HolidaySaveCmd saveCmd) {
        // Save never looks up an existing record. It asks the repository for a new model, copies
        // the command's fields onto it and persists it.
        Holiday model = holidayRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(HolidayUpdateCmd updateCmd) {
        // Update loads the stored model by the command's id and maps the command onto it. The
        // mapping must come before saveOrUpdate, or the stored state is written back unchanged.
        Holiday model = holidayRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

}
