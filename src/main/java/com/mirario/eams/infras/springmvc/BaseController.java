package com.mirario.eams.infras.springmvc;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.i18n.SafeMessageSource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.ui.Model;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Base for controllers. It provides localized text lookup, flash messages grouped by kind, and
 * redirect helpers.
 */
public class BaseController {

    private SafeMessageSource safeMessageSource;

    @Autowired
    public void setSafeMessageSource(SafeMessageSource safeMessageSource) {
        this.safeMessageSource = safeMessageSource;
    }

    public String getText(String key) {
        // The locale comes from LocaleContextHolder, that is, the locale bound to the current
        // thread.
        return this.safeMessageSource.getText(key, LocaleContextHolder.getLocale());
    }

    public String getText(String key, Object[] args) {
        return this.safeMessageSource.getText(key, args, LocaleContextHolder.getLocale());
    }

    public String getText(String key, Object[] args, String defaultMessage) {
        return this.safeMessageSource.getText(key, args, defaultMessage, LocaleContextHolder.getLocale());
    }

    /**
     * 增加信息显示型flash消息
     *
     * @param redirectAttributes redirectAttributes
     * @param message            要显示的消息 The message that will be displayed.
     */
    public void addInfoFlashMessage(RedirectAttributes redirectAttributes, String message) {
        addFlashMessage(redirectAttributes, "_msg_info_list_", message);
    }
    /**
     * 增加成功型flash消息
     *
     * @param redirectAttributes redirectAttributes
     * @param message            要显示的消息 The message that will be displayed.
     */
    public void addSuccessFlashMessage(RedirectAttributes redirectAttributes, String message) {
        addFlashMessage(redirectAttributes, "_msg_success_list_", message);
    }
    /**
     * 增加错误型flash消息
     *
     * @param redirectAttributes redirectAttributes
     * @param message            要显示的消息 The message that will be displayed.
     */
    public void addErrorFlashMessage(RedirectAttributes redirectAttributes, String message) {
        addFlashMessage(redirectAttributes, "_msg_error_list_", message);
    }
    /**
     * 增加提示型flash消息
     *
     * @param redirectAttributes redirectAttributes
     * @param message            要显示的消息 The message that will be displayed.
     */
    public void addNoticeFlashMessage(RedirectAttributes redirectAttributes, String message) {
        addFlashMessage(redirectAttributes, "_msg_notice_list_", message);
    }

    /**
     * 增加flash消息，同类消息收集在同一个List中
     *
     * @param redirectAttributes redirectAttributes
     * @param attributeName      消息列表的属性名
     * @param message            要显示的消息 The message that will be displayed.
     */
    private void addFlashMessage(RedirectAttributes redirectAttributes, String attributeName, String message) {

        // Messages of one kind share one list in this RedirectAttributes. For example, two error
        // messages in one request are shown together.
        @SuppressWarnings("unchecked")
        List<String> messages = (List<String>) redirectAttributes.getFlashAttributes().get(attributeName);
        if (messages == null) {
            messages = new ArrayList<>();
            // The list is stored before the first message is added. Later messages are appended to
            // the same stored list object.
            redirectAttributes.addFlashAttribute(attributeName, messages);
        }
        messages.add(message);
    }

    /**
     *
     * 用于翻页或排序后的table显示 The data after the data grid operation (pagination,
     * sorting etc)
     *
     * @param model model
     * @param datas datas
     */
    @SuppressWarnings("rawtypes")
    @Deprecated
    protected void afterSearch(Model model, List datas) {
        if (datas == null) {
            return;
        }

        // Only a PageList carries page and sort info. A plain List leaves the model unchanged.
        if (PageList.class.isAssignableFrom(datas.getClass())) {

            PageList page = (PageList) datas;
            model.addAttribute("_page_", page.getPageInfo());
            model.addAttribute("_sorts_", page.getSortInfos());
        }

    }

    /**
     *
     * 用于翻页或排序后的table显示 The data after the data grid operation (pagination,
     * sorting etc)
     *
     * @param modelAndView model
     * @param datas datas
     */
    @SuppressWarnings("rawtypes")
    @Deprecated
    protected void afterSearch(ModelAndView modelAndView, List datas) {
        if (datas == null) {
            return;
        }

        // This matches the Model overload: a non-PageList adds no attributes.
        if (PageList.class.isAssignableFrom(datas.getClass())) {

            PageList page = (PageList) datas;
            modelAndView.addObject("_page_", page.getPageInfo());
            modelAndView.addObject("_sorts_", page.getSortInfos());
        }
    }

    protected String redirect(String url) {
        // Only spaces are encoded. For example, "/a b" becomes "redirect:/a%20b". Other characters
        // pass through unchanged, and a null url throws NullPointerException.
        return "redirect:" + url.replaceAll(" ", "%20");
    }

    /**
     * The url when it is a path on this site, else the fallback: it must start with one "/" and
     * hold no backslash and no control character.
     */
    protected String localRedirect(String url, String fallback) {
        if (url == null || !url.startsWith("/") || url.startsWith("//") || url.indexOf('\\') >= 0
                || url.chars().anyMatch(c -> c < 0x20 || c == 0x7f)) {
            return fallback;
        }
        return url;
    }
}
