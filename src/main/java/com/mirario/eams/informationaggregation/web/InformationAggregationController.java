/*
 * Serves the information-aggregation screen: a GET on the base path renders the index view filled
 * with data from InformationAggregationApp, and a POST to /search binds a JSON body to a search
 * command and returns the app's result wrapped in an HttpMessage. Both handlers need the same menu
 * permission.
 */
package com.mirario.eams.informationaggregation.web;

import com.mirario.eams.informationaggregation.app.InformationAggregationApp;
import com.mirario.eams.informationaggregation.app.command.InformationAggregationSearchCmd;
import com.mirario.eams.infras.application.HttpMessage;
import com.mirario.eams.security.web.SecuritySupportController;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/information-aggregation")
public class InformationAggregationController extends SecuritySupportController {

    @Autowired
    private InformationAggregationApp informationAggregationApp;

    /**
     * 首页
     */
    @RequiresPermissions("information-aggregation:menu")
    @RequestMapping(value = {""}, method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // Every entry of the app's map becomes a model attribute, so the names the template reads
        // are fixed by the map keys.
        modelAndView.addAllObjects(informationAggregationApp.getIndexDatum());
        modelAndView.setViewName("information-aggregation/index");
        return modelAndView;
    }

    @RequiresPermissions("information-aggregation:menu")
    @RequestMapping(value = "/search", method = RequestMethod.POST)
    @ResponseBody
    public HttpMessage index(@RequestBody InformationAggregationSearchCmd cmd) {
        // This shares its name with the page handler but takes different parameters, so Java
        // overloads it. The JSON request body is bound into cmd, and whatever the app returns
        // becomes the HttpMessage payload.
        return new HttpMessage(informationAggregationApp.getSearchResult(cmd));
    }


}
