/*
 * Serves the announcement pages for the business type whose id is in the URL path. The index,
 * detail and form pages are HTML views, search returns JSON, and save, update and delete are POST
 * actions. Page data comes from AnnouncementApp as maps merged into the model, and writes also go
 * through it. Each form GET issues a named token that the matching POST consumes. Each write ends
 * with a flash message and a redirect to the caller's REDIRECT_URL, once localRedirectUrl has
 * accepted that value.
 */
package com.mirario.eams.system.announcement.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.announcement.app.AnnouncementApp;
import com.mirario.eams.system.announcement.app.command.AnnouncementSaveCmd;
import com.mirario.eams.system.announcement.app.command.AnnouncementUpdateCmd;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementQueryCmd;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementRepository;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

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
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

@Controller
@RequestMapping(value ="/bizType/{bizTypeId}/announcement")
public class AnnouncementController extends SecuritySupportController {

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected AnnouncementApp announcementApp;
    @Autowired
    protected AnnouncementRepository announcementRepository;

    @RequiresPermissions("announcement:{biztypeid}:menu")
    @RequestMapping(value ="", method = RequestMethod.GET)
    public ModelAndView index(
            @ModelAttribute("bizTypeId") Long bizTypeId,
            ModelAndView modelAndView
    ) {
        // @ModelAttribute reads bizTypeId from the {bizTypeId} path segment and also places it in
        // the model. The app's page-data map is merged on top, so a key of the same name in that
        // map replaces it.
        modelAndView.addAllObjects(
                announcementApp.getIndexPageDatum(
                        new BizTypeAssoc(bizTypeId)
                )
        );
        modelAndView.setViewName("announcement/index");
        return modelAndView;
    }

    @RequiresPermissions("announcement:{biztypeid}:menu")
    @RequestMapping(value ="/search", method = RequestMethod.GET, produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    public Map<String, Object> search(
            @ModelAttribute("bizTypeId") Long bizTypeId,
            ModelAndView modelAndView,
            AnnouncementQueryCmd queryCmd
    ) {
        // Only queryCmd is read here. Spring's data binder fills it from request parameters and
        // URI variables, and the returned map becomes the JSON body.
        return announcementApp.getSearchPageDatum(queryCmd);
    }

    @RequestMapping(value = "/searchFourInfo", method = RequestMethod.POST, produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    public Map<String, Object> searchFourInfo() {
        // The body holds the getFourByIdDesc result under "announcements" and a constant success
        // flag. The result does not depend on the bizTypeId in the path.
        Map<String, Object> map = new HashMap<>();
        map.put("announcements", announcementRepository.getFourByIdDesc());
        map.put("success", true);
        return map;
    }

    @RequiresPermissions("announcement:{biztypeid}:info")
    @RequestMapping(value ="/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(
            ModelAndView modelAndView,
            @PathVariable("id") AnnouncementAssoc modelAssoc
    ) {
        // The {id} path segment is converted to an AnnouncementAssoc before this call, so a value
        // that cannot be converted fails the request before getInfoPageDatum runs.
        modelAndView.addAllObjects(announcementApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("announcement/info");
        return modelAndView;
    }

    @TokenIssuer("announcement-new-form")
    @RequiresPermissions("announcement:{biztypeid}:new")
    @RequestMapping(value ="/new", method = RequestMethod.GET)
    public ModelAndView newForm(
            ModelAndView modelAndView,
            @ModelAttribute("bizTypeId") Long bizTypeId,
            @ModelAttribute("REDIRECT_URL") String redirectURL
    ) {
        // @ModelAttribute copies REDIRECT_URL from the request into the model. Save and update
        // require that value as a request parameter, so the form has to send it back.
        modelAndView.addAllObjects(
                announcementApp.getNewPageDatum(
                        new BizTypeAssoc(bizTypeId)
                )
        );
        modelAndView.setViewName("announcement/new-form");
        return modelAndView;
    }

    @TokenConsumer("announcement-new-form")
    @RequiresPermissions("announcement:{biztypeid}:new")
    @RequestMapping(value ="/save", method = RequestMethod.POST)
    public String save(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @Valid AnnouncementSaveCmd saveCmd
    ) {
        // @Valid without a BindingResult parameter means a failed validation throws a binding
        // exception before this line. In that case nothing is saved and no redirect is built.
        announcementApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        // The redirect goes to the caller's URL only after localRedirectUrl accepts it. A rejected
        // value throws IllegalArgumentException instead of redirecting.
        return "redirect:" + localRedirectUrl(redirectURL);
    }

    @TokenIssuer("announcement-edit-form")
    @RequiresPermissions("announcement:{biztypeid}:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(
            ModelAndView modelAndView,
            @PathVariable("id") AnnouncementAssoc modelAssoc,
            @ModelAttribute("bizTypeId") Long bizTypeId,
            @ModelAttribute("REDIRECT_URL") String redirectURL
    ) {
        modelAndView.addAllObjects(
                announcementApp.getEditPageDatum(
                        new BizTypeAssoc(bizTypeId),
                        modelAssoc
                )
        );
        modelAndView.setViewName("announcement/update-form");
        return modelAndView;
    }

    @TokenConsumer("announcement-edit-form")
    @RequiresPermissions("announcement:{biztypeid}:edit")
    @RequestMapping(value ="/update/{id}", method = RequestMethod.POST)
    public String update(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @Valid AnnouncementUpdateCmd updateCmd
    ) {
        // {id} is not a method parameter here. The binder also applies URI variables to updateCmd,
        // so the path id reaches the command only through a property of that name.
        announcementApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:" + localRedirectUrl(redirectURL);
    }

    @RequiresPermissions("announcement:{biztypeid}:delete")
    @RequestMapping(value ="/delete", method = RequestMethod.POST)
    public String delete(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @RequestParam("ids") AnnouncementAssoc[] modelAssocs
    ) {
        // ids may be repeated parameters or one comma-separated value. Spring converts each
        // element to an AnnouncementAssoc, and executeDelete receives the whole array in one call.
        announcementApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:" + localRedirectUrl(redirectURL);
    }

    /**
     * Accepts three kinds of redirect target and throws IllegalArgumentException for every other:
     * a path that starts with a single slash, a reference with neither scheme nor authority, and
     * an http, https or scheme-relative URL whose host equals the current request's host, ignoring
     * case.
     */
    private static String localRedirectUrl(String url) {
        // "//x" and "/\x" are excluded because browsers treat them as references to another host
        // rather than as paths. They fall through to the URI checks below.
        if (url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\")) {
            return url;
        }
        try {
            URI uri = new URI(url);
            // For example, "list?page=2" has no scheme and no authority and is returned unchanged.
            // "//other/x" has authority "other" and goes on to the host check.
            if (uri.getScheme() == null && uri.getRawAuthority() == null) {
                return url;
            }
            String scheme = uri.getScheme();
            // A null scheme here means a scheme-relative reference such as "//other/x", which is
            // judged by its host alone.
            boolean httpScheme = scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            String host = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
            // The host comes from the current request through ServletUriComponentsBuilder, so this
            // needs a bound request. Ports are not compared, so the same host on another port
            // passes.
            if (httpScheme && uri.getHost() != null && uri.getHost().equalsIgnoreCase(host)) {
                return url;
            }
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("REDIRECT_URL", e);
        }
        // Reached by an absolute URL with another scheme, a URL with no host, or a URL whose host
        // differs from the request's. A URISyntaxException is wrapped above with the same message.
        throw new IllegalArgumentException("REDIRECT_URL");
    }

}
