/*
 * Serves the page and JSON search for dormitories of type 2, the poorly rated ones. Both handlers
 * pin the type and pass the rest to DormitoryApp, which builds the page model or search result;
 * DormitoryController does the same with type 1.
 */
package com.mirario.eams.dormitory.web;

import com.mirario.eams.dormitory.app.DormitoryApp;
import com.mirario.eams.dormitory.domain.repo.DormitoryQueryCmd;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("bad-dormitory")
public class BadDormitoryController extends SecuritySupportController {

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected DormitoryApp dormitoryApp;
    @Autowired
    protected DormitoryRepository dormitoryRepository;
    @Autowired
    protected DormitoryRecordRepository dormitoryRecordRepository;

    @RequiresPermissions("dormitory:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // Type id 2 selects poorly rated dormitories, so the index data matches the bad-dormitory
        // view set below.
        modelAndView.addAllObjects(this.dormitoryApp.getIndexPageDatum(
                //查询差寝室
                new BizTypeAssoc(2L)
        ));

        modelAndView.setViewName("dormitory/bad-dormitory-index");

        return modelAndView;
    }

    @RequiresPermissions("dormitory:menu")
    @RequestMapping(value="/search", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(DormitoryQueryCmd queryCmd) {
        // 2为差寝室标识
        queryCmd.setTypes(2);
        // The types value was just overwritten with 2, so any type sent by the client is ignored
        // and this endpoint only ever searches poorly rated dormitories.
        return dormitoryApp.getSearchPageDatum(queryCmd);
    }


}
