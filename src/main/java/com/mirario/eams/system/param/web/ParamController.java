/*
 * Handles the parameter admin screens: two GET handlers return view names, a search endpoint
 * returns JSON, and an update endpoint takes a posted form and redirects. Every handler requires
 * the "params:menu" permission. Search and update hand their command objects to the injected
 * executor. Update then adds a flash message and redirects to the caller-supplied REDIRECT_URL
 * only when isLocalUrl accepts it, and to /params otherwise.
 */
package com.mirario.eams.system.param.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.param.app.ParamCommandExecutor;
import com.mirario.eams.system.param.app.command.ParamQueryCommand;
import com.mirario.eams.system.param.app.command.ParamUpdateCommand;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("/params")
public class ParamController extends SecuritySupportController {
    @Autowired
    private ParameterRepository parameterRepository;
    @Autowired
    private ParamCommandExecutor paramCommandExecutor;

    @RequiresPermissions("params:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public String index() {
        return "params/index";
    }

    @RequiresPermissions("params:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    public String search() {
        return "params/search";
    }

    @RequiresPermissions("params:menu")
    @RequestMapping(value = "/search-data", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> search(ParamQueryCommand paramQueryCommand) {
        Map<String, Object> data = new HashMap<>();
        data.put("data", paramCommandExecutor.query(paramQueryCommand));

        // The client always gets a list under "_sorts_": a one-element list holding the requested
        // sort, or an empty list when none was given.
        if (paramQueryCommand.getSort() != null) {
            data.put("_sorts_", Collections.singletonList(paramQueryCommand.getSort()));
        } else {
            data.put("_sorts_", Collections.emptyList());
        }
        return data;
    }

	@RequiresPermissions("params:menu")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
	public String update(@Valid ParamUpdateCommand paramUpdateCommand,
	                     @RequestParam("REDIRECT_URL") String redirectURL,
	                     RedirectAttributes redirectAttributes) {

        paramCommandExecutor.executeUpdate(paramUpdateCommand);

		addSuccessFlashMessage(redirectAttributes, "保存成功");
		if (!isLocalUrl(redirectURL)) {
			return redirect("/params");
		}
		return redirect(redirectURL);
	}

	/**
	 * Normalises the URL before checking it: ISO control and whitespace characters are dropped and
	 * backslashes become slashes. So "\\host" becomes "//host" and is rejected like any
	 * protocol-relative form, and a null, blank or all-whitespace value is rejected as empty.
	 */
	private boolean isLocalUrl(String url) {
		if (url == null) {
			return false;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : url.toCharArray()) {
			if (!Character.isISOControl(c) && !Character.isWhitespace(c)) {
				sb.append(c == '\\' ? '/' : c);
			}
		}
		String s = sb.toString();
		if (s.isEmpty() || s.startsWith("//")) {
			return false;
		}
		// A colon counts as a scheme separator only when no '/', '?' or '#' comes before it:
		// "a/b:c" is accepted, while "http:x" is rejected.
		int colon = s.indexOf(':');
		if (colon < 0) {
			return true;
		}
		String beforeColon = s.substring(0, colon);
		return beforeColon.indexOf('/') >= 0 || beforeColon.indexOf('?') >= 0 || beforeColon.indexOf('#') >= 0;
	}

}
