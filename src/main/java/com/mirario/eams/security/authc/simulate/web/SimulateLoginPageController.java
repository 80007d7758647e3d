package com.mirario.eams.security.authc.simulate.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Only returns the view name. Flash attributes from the redirect reach the view without code here.
 */
@Controller
public class SimulateLoginPageController {

    /**
     * Where a simulated logout lands, with the flash attributes curLoginName and username.
     */
    @RequestMapping(value = "/simulate/login", method = RequestMethod.GET)
    public String page() {
        return "security/authc-simulate/login";
    }

}
