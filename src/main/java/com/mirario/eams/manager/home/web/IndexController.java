package com.mirario.eams.manager.home.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class IndexController {

    /**
     * The site root (the target of logout and simulated login) is the home page.
     */
    @RequestMapping("/")
    public String index() {
        // The redirect: prefix makes Spring answer with a client redirect instead of rendering a
        // view.
        return "redirect:/home";
    }

}
