/*
 * Web-service endpoints that read, append to and remove the string parameters stored for a menu
 * source. Each record is keyed by the src request parameter and the logged-in account from
 * getAccountAssoc. Each call reloads the MenuParameter from MenuParameterRepository, so no state
 * is held between requests.
 */
package com.mirario.eams.system.menu.parameters.ws;

import com.mirario.eams.infras.application.Message;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.menu.parameter.MenuParameter;
import com.mirario.eams.system.menu.parameter.MenuParameterRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ws/menu-parameter")
public class MenuParameterController extends SecuritySupportController {

    @Autowired
    MenuParameterRepository menuParameterRepository;

    @RequestMapping(value = "/get-parameter", method = RequestMethod.GET)
    public @ResponseBody List<String> getShortcutPermCodes(@RequestParam("src") String src) {
        MenuParameter parameter = menuParameterRepository.getBySrcAndAccount(src, getAccountAssoc());
        // The record's parameters list is returned as the JSON array.
        return parameter.getParameters();
    }

    @RequestMapping("/save-parameter")
    public @ResponseBody Message saveAccountMenuShortcut(
        @RequestParam("src") String src,
        @RequestParam("parameter") String parameter) {
        MenuParameter menuParameter = menuParameterRepository.getBySrcAndAccount(src, getAccountAssoc());
        // The new value is appended to the loaded list with no check for an equal entry already
        // there. deleteByParamenter then runs before save, so the record is rewritten from the
        // updated object.
        menuParameter.getParameters().add(parameter);
        menuParameterRepository.deleteByParamenter(menuParameter);
        menuParameterRepository.save(menuParameter);
        return new Message(true, "success", "保存成功");
    }

    @RequestMapping(value = "/remove-parameter", method = RequestMethod.GET)
    public @ResponseBody Message removeAccountMenuShortcut(
        @RequestParam("src") String src,
        @RequestParam("parameter") String parameter ) {
        // Removal goes through the repository by src, account and value, without loading the
        // record first.
        menuParameterRepository.remove(src, getAccountAssoc(), parameter);
        return new Message(true, "success", "删除成功");
    }
}
