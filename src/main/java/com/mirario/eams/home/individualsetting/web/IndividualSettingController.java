/*
 * Stores and reads per-account settings for the logged-in account through the setting repository.
 * A save posts a two-element array and uses its first element as the key: the account's entry
 * under that key is deleted, then the whole pair is saved. A read looks settings up by a key
 * prefix and returns the repository's string as the response body unchanged.
 */
package com.mirario.eams.home.individualsetting.web;

import com.mirario.eams.infras.application.Message;
import com.mirario.eams.manager.home.individualsetting.domain.IndividualSettingRepository;
import com.mirario.eams.security.web.SecuritySupportController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/individual-setting")
public class IndividualSettingController extends SecuritySupportController {

    @Autowired
    private IndividualSettingRepository individualSettingRepository;

    @RequestMapping(value = "/save-setting", method = RequestMethod.POST)
    @ResponseBody
    public Message saveSetting(@RequestBody String[] setting) {

        // A body with any length other than two, such as ["theme"] or three values, gets an error
        // message, and the repository is never called.
        if (setting.length != 2) {
            return new Message(false, "error", "缺少参数");
        }

        // Removing this account's entry under the key in setting[0] before saving means the new
        // value replaces the earlier one instead of sitting beside it.
        individualSettingRepository.delete(getAccountAssoc(), setting[0]);

        individualSettingRepository.save(getAccountAssoc(), setting);

        return new Message(true, "success", "保存成功");
    }

    @RequestMapping(value = "/get-setting", method = RequestMethod.GET)
    @ResponseBody
    public String getSetting(@RequestParam("keyPrefix") String keyPrefix) {
        // The prefix matching is done by the repository.
        return individualSettingRepository.getSetting(getAccountAssoc(), keyPrefix);
    }

}
