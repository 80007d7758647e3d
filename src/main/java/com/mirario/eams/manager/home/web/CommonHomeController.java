/*
 * Reads and replaces the logged-in account's primary menu permission codes, scoped by an optional
 * business type. A read fetches the primary record for the business type and account and returns
 * its codes as JSON. A save deletes the existing record for that pair, binds the submitted form
 * model to the same pair, saves it, and redirects with a flash message to the URL the form
 * supplied.
 */
package com.mirario.eams.manager.home.web;

import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcut;
import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcutModel;
import com.mirario.eams.manager.home.accountmenushortcut.domain.repo.AccountMenuPrimaryRepository;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("/home")
public class CommonHomeController extends SecuritySupportController {

    @Autowired
    protected AccountMenuPrimaryRepository accountMenuPrimaryRepository;

    @RequestMapping(value = "/get-primary-permCodes", method = RequestMethod.GET)
    @ResponseBody
    public Set<String> getShortcutPermCodes(@RequestParam(value = "bizTypeId", required = false) BizTypeAssoc bizTypeAssoc) {
        AccountMenuShortcut accountMenuPrimary = accountMenuPrimaryRepository.getPrimaryByBizAndAccount(bizTypeAssoc, getAccountAssoc());
        return accountMenuPrimary.getPermCodes();
    }

    @RequestMapping(value = "/save-account-menu-primary", method = RequestMethod.POST)
    public String saveAccountMenuShortcut(@RequestParam("REDIRECT_URL") String redirectURL, @RequestParam(value = "bizTypeId", required = false) BizTypeAssoc bizTypeAssoc,
                                          AccountMenuShortcutModel accountMenuPrimary, RedirectAttributes redirectAttributes) {

        // Deleting before saving keeps a single primary record per business type and account.
        // Without a bizTypeId, the delete and the new record both use a null business type.
        accountMenuPrimaryRepository.deleteByBizAndAccount(bizTypeAssoc, getAccountAssoc());

        // Both fields are set here after form binding, so they override whatever the request bound
        // into them.
        accountMenuPrimary.setBizTypeAssoc(bizTypeAssoc);
        accountMenuPrimary.setAccountAssoc(getAccountAssoc());

        accountMenuPrimaryRepository.save(accountMenuPrimary);

        addSuccessFlashMessage(redirectAttributes, "保存成功");

        // The redirect target is taken from the REDIRECT_URL form field. The flash message is
        // carried across the redirect.
        return redirect(redirectURL);
    }


}
