/*
 * Builds ModuleSwitchSearchVm view models and fills in their related data in assembleProperty.
 * That method first resolves each module switch's bizType and semester through their own view
 * model factories via DeepVmAssembleHelper. It then turns every ModuleAccountSwitch of each domain
 * object into a ModuleAccountSwitchVm with an account view model and text start and end times.
 * Finally it attaches that list to the view model whose id matches.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.viewmodel.AccountJsonVm;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountJsonVmFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.calendar.app.viewmodel.factory.SemesterVmFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleAccountSwitchVm;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchSearchVm;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleAccountSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleSwitchSearchVmFactoryImpl
    extends DeepViewModelFactory<ModuleSwitch, ModuleSwitchAssoc, ModuleSwitchSearchVm>
    implements ModuleSwitchSearchVmFactory {

    @Autowired
    protected ModuleSwitchRepository    moduleSwitchRepository;

    @Autowired
    protected BaseCodeRepository        baseCodeRepository;

    @Autowired
    protected BizTypeVmFactory          bizTypeVmFactory;

    @Autowired
    protected SemesterVmFactory         semesterVmFactory;

    @Autowired
    protected AccountJsonVmFactory accountJsonVmFactory;

    public RootEntityRepository<ModuleSwitch, ModuleSwitchAssoc> getRepository() {
        return moduleSwitchRepository;
    }

    public Class<ModuleSwitchSearchVm> getVmClass() {
        return ModuleSwitchSearchVm.class;
    }

    /**
     * For the account switches, the two lists are paired by id, not by position, so they need not
     * share an order for that step.
     */
    protected void assembleProperty(List<ModuleSwitch> domainObjectList,
                                    List<ModuleSwitchSearchVm> deepVmList) {

        // Collects each model's bizType association and passes the collected associations to
        // bizTypeVmFactory.createByAssoc. The last lambda stores each resulting property view
        // model through setBizType.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
            model -> model.getBizTypeAssoc(),
            propertyAssocSet -> bizTypeVmFactory.createByAssoc(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setBizType(propertyVm));

        // The same pattern for the semester, through semesterVmFactory and setSemester.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
            model -> model.getSemesterAssoc(),
            propertyAssocSet -> semesterVmFactory.createByAssoc(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setSemester(propertyVm));

        // Account switches are handled per module switch rather than through the helper, with one
        // accountJsonVmFactory call per account switch; a module switch with five account switches
        // costs five calls.
        for (ModuleSwitch moduleSwitch:domainObjectList){

            // The pattern gives a four-digit year, month and day, then 24-hour hours, minutes and
            // seconds. A new formatter is built on every pass of the outer loop.
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            List<ModuleAccountSwitch> moduleAccountSwitches = moduleSwitch.getAccountSwitchList();

            // A fresh list per module switch, so the view models of different module switches
            // never share one; an empty account switch list leads to an empty list being set.
            List<ModuleAccountSwitchVm> accountSwitchVms = new ArrayList<>();

            for(ModuleAccountSwitch moduleAccountSwitch : moduleAccountSwitches){
                ModuleAccountSwitchVm accountSwitchVm = new ModuleAccountSwitchVm();
                AccountJsonVm accountDeepVm = accountJsonVmFactory.createByAssoc(moduleAccountSwitch.getAccountAssoc());
                accountSwitchVm.setAccount(accountDeepVm);
                // Both times are stored as strings in the pattern above, so the view model carries
                // text, not date objects.
                accountSwitchVm.setEndDateTime(dateTimeFormatter.print(moduleAccountSwitch.getEndDateTime()));
                accountSwitchVm.setStartDateTime(dateTimeFormatter.print(moduleAccountSwitch.getStartDateTime()));
                accountSwitchVms.add(accountSwitchVm);
            }

            // Scans every view model for each domain object, so n objects and n view models take
            // n×n id comparisons. With ids 1 and 2, the switches built for id 2 land only on the
            // view model whose id equals 2. Two view models sharing an id would receive the same
            // list instance.
            deepVmList.stream().filter(deepVm->deepVm.getId().equals(moduleSwitch.getId()))
                    .forEach(deepVm->deepVm.setAccountSwitchList(accountSwitchVms));

        }
    }

}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
