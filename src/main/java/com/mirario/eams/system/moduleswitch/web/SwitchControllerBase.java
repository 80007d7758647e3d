/*
 * Serves the shared module-switch pages, with each concrete subclass supplying the module key and
 * the page URL through the two abstract methods. index only names the view and passes the URL,
 * while indexData returns that module's switches for a business type, converted by the view-model
 * factory. newForm and editForm both fill the model with the business type's semesters in reverse
 * order, the module key and the URL. editForm also loads one switch by its assoc and sends its
 * account switch list to the view as a JSON string.
 */
package com.mirario.eams.system.moduleswitch.web;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchSearchVm;
import com.mirario.eams.system.moduleswitch.app.viewmodel.factory.ModuleSwitchSearchVmFactory;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

/**
 * 模块开关控制器基类
 *
 * 定义抽象方法，后续由继承的控制器提供参数
 *
 */
public abstract class SwitchControllerBase extends SecuritySupportController {

    @Autowired
    protected SemesterRepository semesterRepository;

    @Autowired
    protected ModuleSwitchRepository moduleSwitchRepository;

    @Autowired
    protected ModuleSwitchSearchVmFactory moduleSwitchSearchVmFactory;

    @Autowired
    protected ObjectMapper objectMapper;

    /** 模块KEY */
    protected abstract String getModule();

    /** 模块url */
    protected abstract String getModuleUrl();

    /**
     * Returns only the page shell and its URL; the list itself is fetched separately through
     * indexData.
     */
    public ModelAndView index(BizTypeAssoc bizType, ModelAndView modelAndView) {
        modelAndView.setViewName("moduleswitch/index");
        modelAndView.addObject("url", getModuleUrl());
        return modelAndView;
    }

    public Map<String, Object> indexData(BizTypeAssoc bizType) {
        Map<String, Object> data = new HashMap<>();
        // The repository lookup is keyed by this subclass's module key and the given business
        // type, and the factory's view model is returned under the "data" key.
        data.put("data", moduleSwitchSearchVmFactory.create(moduleSwitchRepository.getByModuleAndBiz(getModule(), bizType)));
        return data;
    }

    public ModelAndView newForm(BizTypeAssoc bizType, ModelAndView modelAndView) {
        modelAndView.addObject("semesters", semesterRepository.getByBizTypeInReverseOrder(bizType));
        modelAndView.addObject("module", getModule());
        modelAndView.addObject("url", getModuleUrl());
        modelAndView.setViewName("moduleswitch/newForm");
        return modelAndView;
    }

    public ModelAndView editForm(BizTypeAssoc bizType, ModelAndView modelAndView, ModuleSwitchAssoc moduleSwitchAssoc) {
        modelAndView.addObject("semesters", semesterRepository.getByBizTypeInReverseOrder(bizType));
        modelAndView.addObject("module", getModule());
        modelAndView.addObject("url", getModuleUrl());
        // The same view model is put on the model as is and also used as the source of the JSON
        // below.
        ModuleSwitchSearchVm moduleSwitchSearchVm = moduleSwitchSearchVmFactory.create(moduleSwitchRepository.getByAssoc(moduleSwitchAssoc));
        modelAndView.addObject("moduleSwitch", moduleSwitchSearchVm);
        try {
            modelAndView.addObject("accountSwitchListJson", objectMapper.writeValueAsString(moduleSwitchSearchVm.getAccountSwitchList()));
        } catch (JsonProcessingException e) {
            // Jackson's checked exception is rethrown unchecked, so the method needs no throws
            // clause and the view is never rendered without the JSON.
            throw new IllegalArgumentException(e);
        }
        modelAndView.setViewName("moduleswitch/updateForm");
        return modelAndView;
    }
}
