/*
 * GET endpoint that redirects to the REDIRECT_URL parameter, replacing any non-local target with
 * "/", and optionally queues a flash message built from the request's Message fields. A null
 * success gives a plain redirect and true queues a success message. When success is false, the
 * type picks an error, info or notice message, and any other type adds nothing.
 */
package com.mirario.eams.infras.springmvc;

import com.mirario.eams.infras.application.Message;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
public class RedirectController extends BaseController {
    @RequestMapping(value = "/redirect", method = RequestMethod.GET)
    public String saveRedirect(
            @RequestParam("REDIRECT_URL") String redirectURL,
            Message message,
            RedirectAttributes redirectAttributes)  {
        if (!isLocalUrl(redirectURL)) {
            redirectURL = "/";
        }
        // This branch skips the space encoding done by redirect, so "/a b" stays as is here but
        // becomes "/a%20b" below.
        if (null == message.getSuccess()){
            return "redirect:"+redirectURL;
        }else {
            if (message.getSuccess()){
                addSuccessFlashMessage(redirectAttributes,message.getContent());
            } else if (message.getType().equals("error")) {
                addErrorFlashMessage(redirectAttributes, message.getContent());
            } else if (message.getType().equals("info")) {
                addInfoFlashMessage(redirectAttributes, message.getContent());
            } else if (message.getType().equals("notice")) {
                addNoticeFlashMessage(redirectAttributes, message.getContent());
            }
        }
        return redirect(redirectURL);
    }

    /**
     * Same rule as the interceptor's check: the URL is rejected for a control character, for a
     * leading "//" after trimming and backslash conversion, or for a ':' before the first '/', '?'
     * or '#'.
     */
    private static boolean isLocalUrl(String url) {
        if (url == null) {
            return false;
        }
        for (int i = 0; i < url.length(); i++) {
            if (Character.isISOControl(url.charAt(i))) {
                return false;
            }
        }
        String u = url.trim().replace('\\', '/');
        if (u.startsWith("//")) {
            return false;
        }
        for (int i = 0; i < u.length(); i++) {
            char c = u.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return true;
            }
            if (c == ':') {
                return false;
            }
        }
        return true;
    }
}
