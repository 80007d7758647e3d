/*
 * Administers menus under /menus: a list page with JSON search, a detail page, and an edit form
 * whose POST updates the menu. Reads come from MenuRepository and BizTypeRepository, while search
 * and update go through MenuCommandExecutor. The update handler scans every request parameter for
 * per-button enabled and needNorvaVik flags and copies them into the command before executing it.
 * It then redirects to REDIRECT_URL after localRedirectTarget has screened it.
 */
package com.mirario.eams.system.menu.web;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.menu.app.MenuCommandExecutor;
import com.mirario.eams.system.menu.app.command.MenuUpdateCommand;
import com.mirario.eams.system.menu.app.viewmodel.MenuDto;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;
import com.mirario.eams.system.menu.domain.repo.MenuQueryCommand;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.security.Identity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("/menus")
public class MenuController extends SecuritySupportController {

    @Autowired
    private MenuRepository menuRepository;

    @Autowired
    private BizTypeRepository bizTypeRepository;

    @Autowired
    private MenuCommandExecutor menuCommandExecutor;

    @RequiresPermissions("menus:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // The list filter offers administrator, student and teacher in that order. The edit form
        // lists the same three in reverse.
        modelAndView.addObject("identities", new Enum[]{Identity.ADMINISTRATOR, Identity.STUDENT, Identity.TEACHER});
        modelAndView.addObject("bizTypes", bizTypeRepository.getAll());
        modelAndView.setViewName("menus/index");
        return modelAndView;
    }

    @RequiresPermissions("menus:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    public @ResponseBody Map<String, Object> search(MenuQueryCommand menuQueryCommand) {
        Map<String, Object> data = new HashMap<>();
        List<MenuDto> menus = menuCommandExecutor.executeQuery(menuQueryCommand);
        // PaginationDatumExtractor fills data from the query result list, and the filled map
        // becomes the JSON body.
        PaginationDatumExtractor.populatePageInfo(menus, data);
        return data;
    }

    @RequiresPermissions("menus:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView,
                                 @PathVariable("id") MenuAssoc menuAssoc,
                                 @ModelAttribute("REDIRECT_URL") String redirectURL) {
        Menu menu = menuRepository.getByAssoc(menuAssoc);
        modelAndView.addObject("menu", menu);
        // Candidate parents are the enabled menus of the same identity, minus the menu being
        // edited. The list sent with parentCode therefore never contains the menu itself.
        List<Menu> menus = menuRepository.getEnabledByIdentity(menu.getIdentity());
        menus = menus.stream().filter(m -> !m.getId().equals(menuAssoc.getId())).collect(Collectors.toList());
        modelAndView.addObject("menus", menus);
        modelAndView.addObject("parentCode", menu.getParentCode());
        modelAndView.addObject("indexNo", menu.getIndexCode());
        modelAndView.addObject("identities", new Enum[]{Identity.TEACHER, Identity.STUDENT, Identity.ADMINISTRATOR});
        modelAndView.addObject("bizTypes", bizTypeRepository.getAll());
        modelAndView.setViewName("menus/updateForm");
        return modelAndView;
    }

    @RequiresPermissions("menus:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@Valid MenuUpdateCommand menuUpdateCommand,
                         @RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes,
                         @RequestParam Map<String, Object> params) {
        // Collect button flags from parameters named button_<key>.enabled and button_<key>.needNorvaVik
        String buttonPrefix = "button_";
        String enabledPostfix = ".enabled";
        String needNorvaVikPostfix = ".needNorvaVik";
        // Example: button_add.enabled=1 puts add→true into getButtonEnabledStatus, and
        // button_add.needNorvaVik=0 puts add→false into getButtonNeedNorvaVikStatus. Any value
        // other than the string 1 counts as false.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String paramName = entry.getKey();
            // The prefix may appear anywhere in the name. The key runs from just after its first
            // occurrence up to the postfix, so x_button_add.enabled also yields the key add.
            int buttonPrefixIndex = paramName.indexOf(buttonPrefix);
            if (buttonPrefixIndex != -1) {
                int enabledPostfixIndex = paramName.indexOf(enabledPostfix);
                if (enabledPostfixIndex != -1) {
                    String buttonEnabledKey = paramName.substring(buttonPrefixIndex + buttonPrefix.length(),
                            enabledPostfixIndex);
                    boolean enabled = "1".equals(params.get(paramName));
                    menuUpdateCommand.getButtonEnabledStatus().put(buttonEnabledKey, enabled);
                }

                // This check runs independently of the .enabled one, so a name that contains both
                // postfixes sets a flag in each map.
                int needNorvaVikPostfixIndex = paramName.indexOf(needNorvaVikPostfix);
                if (needNorvaVikPostfixIndex != -1) {
                    String buttonNeedNorvaVikKey = paramName.substring(buttonPrefixIndex + buttonPrefix.length(),
                            needNorvaVikPostfixIndex);
                    boolean needNorvaVik = "1".equals(params.get(paramName));
                    menuUpdateCommand.getButtonNeedNorvaVikStatus().put(buttonNeedNorvaVikKey, needNorvaVik);
                }
            }
        }
        // The command runs only after all button flags have been collected. It runs before the
        // flash message, so a failing update shows no success message.
        menuCommandExecutor.executeUpdate(menuUpdateCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(localRedirectTarget(redirectURL));
    }

    /**
     * Returns null or empty input unchanged, and returns the original url when it is a plain path.
     * Control characters below 0x20, a leading // or backslash form, or a colon before the first
     * '/', '?' or '#' make it return /menus.
     */
    private static String localRedirectTarget(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) < 0x20) {
                return "/menus";
            }
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//") || trimmed.startsWith("/\\") || trimmed.startsWith("\\")) {
            return "/menus";
        }
        int colon = trimmed.indexOf(':');
        if (colon != -1) {
            int end = trimmed.length();
            for (char c : new char[]{'/', '?', '#'}) {
                int idx = trimmed.indexOf(c);
                if (idx != -1 && idx < end) {
                    end = idx;
                }
            }
            if (colon < end) {
                return "/menus";
            }
        }
        return url;
    }

    @RequiresPermissions("menus:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView,
                             @PathVariable("id") MenuAssoc menuAssoc,
                             @ModelAttribute("REDIRECT_URL") String redirectURL) {
        Menu menu = menuRepository.getByAssoc(menuAssoc);
        String indexNo = menu.getIndexCode();
        String parentCode = menu.getParentCode();
        // The parent menu is resolved from the child's identity together with its parentCode.
        modelAndView.addObject("parentMenu", menuRepository.getByIdentityAndCode(menu.getIdentity(), parentCode));
        modelAndView.addObject("indexNo", indexNo);
        // bizTypes is added only when the menu has business type links, so for a menu with none
        // the view gets no bizTypes attribute rather than an empty list.
        if(!menu.getBizTypeAssocs().isEmpty()) {
            modelAndView.addObject("bizTypes", bizTypeRepository.getByAssocs(menu.getBizTypeAssocs()));
        }
        modelAndView.addObject("menu", menu);
        modelAndView.setViewName("menus/info");
        return modelAndView;
    }
}
