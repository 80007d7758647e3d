/*
 * Answers a GET check that tells whether a module switch for a given module, business type and
 * semester may be saved without clashing with another one. It loads the switch being edited, when
 * an id is given, and any existing switch matching the three values, then compares them.
 */
package com.mirario.eams.system.moduleswitch.ws;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ws/switch")
public class SwitchRestController {

    @Autowired
    protected ModuleSwitchRepository moduleSwitchRepository;

    @RequestMapping(value = "/is-unique", method = RequestMethod.GET)
    public Boolean isUnique(@RequestParam(value = "id", required = false) ModuleSwitchAssoc moduleSwitchAssoc,
                            @RequestParam(value = "module") String module,
                            @RequestParam(value = "bizType") BizTypeAssoc bizTypeAssoc,
                            @RequestParam(value = "semester") SemesterAssoc semesterAssoc) {
        // Treated as the record being edited; a null result is handled below as saving a new
        // switch.
        ModuleSwitch selfSwich = moduleSwitchRepository.getByAssoc(moduleSwitchAssoc);
        ModuleSwitch moduleSwitch = moduleSwitchRepository.getModuleSwitch(module, bizTypeAssoc, semesterAssoc);

        // A new switch clashes with any match, and an edited one clashes only with a match that
        // has a different id; for example, editing id 5 with match 5 gives true, with match 7
        // gives false, and no match gives true.
        if (selfSwich == null && moduleSwitch != null) {
            return false;
        } else if (selfSwich != null && moduleSwitch != null && !selfSwich.getId().equals(moduleSwitch.getId())) {
            return false;
        } else {
            return true;
        }
    }
}
