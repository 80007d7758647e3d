/*
 * Serves the pages and endpoints for managing person records under /persons, and each handler is
 * guarded by a Shiro permission. Page handlers load a Person through PersonRepository, wrap it in
 * a PersonDeepVm from PersonDeepVmFactory, and attach base-code lists from BaseCodeRepository for
 * the dropdowns. Write handlers go through PersonCommandExecutor or PersonRepository, then
 * redirect to the REDIRECT_URL the caller supplied with a success message. The avatar endpoint
 * streams a stored file to the response, and the pinyin refresh hands a ProgressBar to
 * PersonRefreshPinyinNameService and returns that bar's id.
 */
package com.mirario.eams.system.person.web;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.progressbar.ProgressBar;
import com.mirario.eams.infras.progressbar.ProgressBarFactory;
import com.mirario.eams.infras.progressbar.WebSocketProgressBar;
import com.mirario.eams.infras.shiro.ShiroThreadStartUtils;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.Country;
import com.mirario.eams.system.basecodes.domain.model.Gender;
import com.mirario.eams.system.basecodes.domain.model.IdCardType;
import com.mirario.eams.system.basecodes.domain.model.Nation;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisage;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;
import com.mirario.eams.system.person.app.PersonCommandExecutor;
import com.mirario.eams.system.person.app.command.FamilyCommand;
import com.mirario.eams.system.person.app.command.PersonQueryCommand;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.app.command.PersonUpdateCommand;
import com.mirario.eams.system.person.app.viewmodel.PersonDeepVm;
import com.mirario.eams.system.person.app.viewmodel.factory.PersonDeepVmFactory;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.person.domain.service.PersonRefreshPinyinNameService;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Inherits the redirect and addSuccessFlashMessage helpers, which are not defined in this class,
 * from SecuritySupportController.
 */
@Controller
@RequestMapping(value = "/persons")
public class PersonController extends SecuritySupportController {

    @Autowired
    private PersonRepository personRepository;

    @Autowired
    private PersonDeepVmFactory personDeepVmFactory;

    @Autowired
    private PersonCommandExecutor personCommandExecutor;

    @Autowired
    private BaseCodeRepository baseCodeRepository;

    /**
     * Used only by getAvatar, to resolve a person's portrait into its stored file.
     */
    @Autowired
    private FileInfoRepository fileInfoRepository;

    /**
     * Builds a new ProgressBar for each refresh request; refreshPinyinName needs it to be a
     * WebSocketProgressBar.
     */
    @Autowired
    private ProgressBarFactory progressBarFactory;

    /**
     * Does the pinyin refresh itself and reports through the progress bar it is given.
     */
    @Autowired
    private PersonRefreshPinyinNameService personRefreshPinyinNameService;

    /**
     * Renders the list page with every code of each base-code type, disabled ones included,
     * because it uses getAll rather than getAllEnabled. No person data is put into the model here.
     */
    @RequiresPermissions("persons:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        modelAndView.addObject("genders", baseCodeRepository.getAll(Gender.class));
        modelAndView.addObject("idCardTypes", baseCodeRepository.getAll(IdCardType.class));
        modelAndView.addObject("politicalVisages", baseCodeRepository.getAll(PoliticalVisage.class));
        modelAndView.addObject("nations", baseCodeRepository.getAll(Nation.class));
        modelAndView.addObject("countries", baseCodeRepository.getAll(Country.class));
        modelAndView.setViewName("persons/index");
        return modelAndView;
    }

    /**
     * Returns JSON built from a map. Spring binds the query command from request parameters, the
     * executor runs the query, and PaginationDatumExtractor fills the map from the returned list
     * before Spring serializes it as the response body.
     */
    @RequiresPermissions("persons:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    @ResponseBody
    public HashMap<String, Object> search(PersonQueryCommand personQueryCommand) {
        HashMap<String, Object> data = new HashMap<>();
        // 查询并装载指定分页数据到请求数据容器
        List<PersonDeepVm> persons = personCommandExecutor.executeQuery(personQueryCommand);
        PaginationDatumExtractor.populatePageInfo(persons, data);
        // 返回请求数据容器
        return data;
    }

    /**
     * Offers only enabled base codes, unlike index, so a new person can only be given values that
     * are currently enabled. REDIRECT_URL is not read in the body, but it is bound as a model
     * attribute; save rejects any post that lacks it.
     */
    @RequiresPermissions("persons:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") final String redirectURL) {
        modelAndView.addObject("genders", baseCodeRepository.getAllEnabled(Gender.class));
        modelAndView.addObject("idCardTypes", baseCodeRepository.getAllEnabled(IdCardType.class));
        modelAndView.addObject("politicalVisages", baseCodeRepository.getAllEnabled(PoliticalVisage.class));
        modelAndView.addObject("nations", baseCodeRepository.getAllEnabled(Nation.class));
        modelAndView.addObject("countries", baseCodeRepository.getAllEnabled(Country.class));
        // Inline image data URI exposed to the view as defaultAvatar. The same literal is repeated
        // in editForm and info, so any change must be made in all three places.
        modelAndView.addObject("defaultAvatar", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAgAAAAIAAgMAAACJFjxpAAAADFBMVEXFxcX////p6enW1tbAmiBwAAAFiElEQVR4AezAgQAAAACAoP2pF6kAAAAAAAAAAAAAAIDbu2MkvY0jiuMWWQoUmI50BB+BgRTpCAz4G6C8CJDrC3AEXGKPoMTlYA/gAJfwETawI8cuBs5Nk2KtvfiLW+gLfK9m+r3X82G653+JP/zjF8afP1S//y+An4/i51//AsB4aH+/QPD6EQAY/zwZwN8BAP50bh786KP4+VT+3fs4/noigEc+jnHeJrzxX+NWMDDh4g8+EXcnLcC9T8U5S/CdT8bcUeBEIrwBOiI8ki7Ba5+NrePgWUy89/nYyxQ8Iw3f+pWY4h1gb3eAW7sDTPEOsLc7wK1TIeDuDB+I/OA1QOUHv/dFsZQkhKkh4QlEfOULYz2nGj2/Nn1LmwR/86VxlCoAW6kCsHRGANx1RgCMo5Qh2EsZgrXNQZZShp5Liv7Il8eIc5C91EHY2hxk6bwYmNscZIReDBwtCdhbErC1JGBpScBcOgFMLQsZMQs5Whayd+UQsLYsZGlZyNyykKllISNmIUfAwifw8NXvTojAjGFrdYi11SGWVoeYWx1i6lmQCiEjFkKOVgjZ+xxIhZCtFULWHkCqxCw9gNQKmP9vNHzipdEPrRcxtVbAeDkAvve0iM2QozVD9hfjhp4YP/UrkJYDbD2AtBxgfSkAvvHEeNcDSAsilgtAWxIy91J8AXgZAJ5e33+4tuACcAG4AFwALgBXRXQB6AFcB5MXAuA6nl9/0Vx/011/1V5/1/dfTPJvRtdnu/zL6beeFO/7r+fXBYbrEkt/j+i6ytXfpuvvE/ZXOnsA/a3a/l5xf7O6v1t+Xe/vOyz6HpO8yyboM8o7rfJes77bru83THk48p7TvOs27zvOO6/73vO++z7l4cgnMPQzKPopHC0N9noSSz6LJp/Gk88jyicy5TOp6qlc+VyyfDJbPpuuns6XzyfMJzTmMyrrKZ35nNJ8Ums+q7af1tvPK+4nNodEnPKp3fnc8npyez67/qVP7+/fL8hfcMjfsOhf8cjfMclfcnn9+BkOnLECP8Q58OYeyJ40eoyF6Ee/En/JHlP6mIlRVXprF4BxtAvArV0AxtEuALd2ARhHuwDc2gVgHPX/hFv9fMBddjIGeKg/WCxlCsI46u+Ga5mCcJd+sIG9UkGAW32ZbApFAHhod4Bb3eo04h3god0BbiUHYApVCNjbHeBW+QDAXT4a7qg7r7e214057vg0QhkEHkoSwq0kIdydXw4/Q3H8hjYJ3vL0WConBJhCHQaOToeBrU0BljYFmEoVgHGUKgAPnREAt84IgLuqFgAYSUEOAHszDwuAtSkHAZhLGYIpdCLgKGUIHtocZG1zkLmUIRhxDnJU1RDA1uYga5uDzKUOwhTnIEfnxcDe5iBrcyQAYGlzkKkUYhhxDrKXQgxbSwLWUohhbknA1JKAEZOAvSUBW0sC1pYEzC0JmFoSMMJyCDhaFrK3JGDtyiFgaVnI3LKQqWUhI2YhR8tC9paFrC0LWVoWMrcsZGpZyIhZyNGykL2rSIGtlQHWVgZYWhlgbmWAqZUBRiwDHK0MsLcywNbKAGsOoNUhllaHmFsdYmp1iBHrEEerQ+w5gFYI2VodYm11iKXVIeYcQCuETK0QMmIh5MgBtELI3gohWyuErDmAVolZWiFkzgG0SszUKjGjfj6gVmKOVonZcwCtFbB9HQC+ozWDbz1bvGu9iKW1AuYcQOtFTLEX1GbIaFegN0OOHEBrhuw5gNYM2XIArRuz5gDacoB3bTnAEktxXQ4wfw0AvveM8b4tiJjSJOwLIsbXsAKeNeKCiOO3D+AVbUl0AfjGs8ZPbUnIdgFoa1LWC0BblfMuB9AeC1j6gqQE0J9LmC8AOYD2ZMb7i4bt2ZTpWoHfPoB7Tj2fXzT8N1X41vkq/QHOAAAAAElFTkSuQmCC");
        modelAndView.setViewName("persons/form");
        return modelAndView;
    }

    /**
     * Spring converts the id path segment into a PersonAssoc, and the person it finds is wrapped
     * in the deep view model for the form. This handler uses the updateForm view rather than form,
     * with the same enabled-only code lists as newForm.
     */
    @RequiresPermissions("persons:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView,
                                 @PathVariable("id") PersonAssoc personAssoc,
                                 @ModelAttribute("REDIRECT_URL") final String redirectURL) {
        Person person = personRepository.getByAssoc(personAssoc);
        modelAndView.addObject("person", personDeepVmFactory.create(person));
        modelAndView.addObject("genders", baseCodeRepository.getAllEnabled(Gender.class));
        modelAndView.addObject("idCardTypes", baseCodeRepository.getAllEnabled(IdCardType.class));
        modelAndView.addObject("politicalVisages", baseCodeRepository.getAllEnabled(PoliticalVisage.class));
        modelAndView.addObject("nations", baseCodeRepository.getAllEnabled(Nation.class));
        modelAndView.addObject("countries", baseCodeRepository.getAllEnabled(Country.class));
        modelAndView.addObject("defaultAvatar", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAgAAAAIAAgMAAACJFjxpAAAADFBMVEXFxcX////p6enW1tbAmiBwAAAFiElEQVR4AezAgQAAAACAoP2pF6kAAAAAAAAAAAAAAIDbu2MkvY0jiuMWWQoUmI50BB+BgRTpCAz4G6C8CJDrC3AEXGKPoMTlYA/gAJfwETawI8cuBs5Nk2KtvfiLW+gLfK9m+r3X82G653+JP/zjF8afP1S//y+An4/i51//AsB4aH+/QPD6EQAY/zwZwN8BAP50bh786KP4+VT+3fs4/noigEc+jnHeJrzxX+NWMDDh4g8+EXcnLcC9T8U5S/CdT8bcUeBEIrwBOiI8ki7Ba5+NrePgWUy89/nYyxQ8Iw3f+pWY4h1gb3eAW7sDTPEOsLc7wK1TIeDuDB+I/OA1QOUHv/dFsZQkhKkh4QlEfOULYz2nGj2/Nn1LmwR/86VxlCoAW6kCsHRGANx1RgCMo5Qh2EsZgrXNQZZShp5Liv7Il8eIc5C91EHY2hxk6bwYmNscZIReDBwtCdhbErC1JGBpScBcOgFMLQsZMQs5Whayd+UQsLYsZGlZyNyykKllISNmIUfAwifw8NXvTojAjGFrdYi11SGWVoeYWx1i6lmQCiEjFkKOVgjZ+xxIhZCtFULWHkCqxCw9gNQKmP9vNHzipdEPrRcxtVbAeDkAvve0iM2QozVD9hfjhp4YP/UrkJYDbD2AtBxgfSkAvvHEeNcDSAsilgtAWxIy91J8AXgZAJ5e33+4tuACcAG4AFwALgBXRXQB6AFcB5MXAuA6nl9/0Vx/011/1V5/1/dfTPJvRtdnu/zL6beeFO/7r+fXBYbrEkt/j+i6ytXfpuvvE/ZXOnsA/a3a/l5xf7O6v1t+Xe/vOyz6HpO8yyboM8o7rfJes77bru83THk48p7TvOs27zvOO6/73vO++z7l4cgnMPQzKPopHC0N9noSSz6LJp/Gk88jyicy5TOp6qlc+VyyfDJbPpuuns6XzyfMJzTmMyrrKZ35nNJ8Ums+q7af1tvPK+4nNodEnPKp3fnc8npyez67/qVP7+/fL8hfcMjfsOhf8cjfMclfcnn9+BkOnLECP8Q58OYeyJ40eoyF6Ee/En/JHlP6mIlRVXprF4BxtAvArV0AxtEuALd2ARhHuwDc2gVgHPX/hFv9fMBddjIGeKg/WCxlCsI46u+Ga5mCcJd+sIG9UkGAW32ZbApFAHhod4Bb3eo04h3god0BbiUHYApVCNjbHeBW+QDAXT4a7qg7r7e214057vg0QhkEHkoSwq0kIdydXw4/Q3H8hjYJ3vL0WConBJhCHQaOToeBrU0BljYFmEoVgHGUKgAPnREAt84IgLuqFgAYSUEOAHszDwuAtSkHAZhLGYIpdCLgKGUIHtocZG1zkLmUIRhxDnJU1RDA1uYga5uDzKUOwhTnIEfnxcDe5iBrcyQAYGlzkKkUYhhxDrKXQgxbSwLWUohhbknA1JKAEZOAvSUBW0sC1pYEzC0JmFoSMMJyCDhaFrK3JGDtyiFgaVnI3LKQqWUhI2YhR8tC9paFrC0LWVoWMrcsZGpZyIhZyNGykL2rSIGtlQHWVgZYWhlgbmWAqZUBRiwDHK0MsLcywNbKAGsOoNUhllaHmFsdYmp1iBHrEEerQ+w5gFYI2VodYm11iKXVIeYcQCuETK0QMmIh5MgBtELI3gohWyuErDmAVolZWiFkzgG0SszUKjGjfj6gVmKOVonZcwCtFbB9HQC+ozWDbz1bvGu9iKW1AuYcQOtFTLEX1GbIaFegN0OOHEBrhuw5gNYM2XIArRuz5gDacoB3bTnAEktxXQ4wfw0AvveM8b4tiJjSJOwLIsbXsAKeNeKCiOO3D+AVbUl0AfjGs8ZPbUnIdgFoa1LWC0BblfMuB9AeC1j6gqQE0J9LmC8AOYD2ZMb7i4bt2ZTpWoHfPoB7Tj2fXzT8N1X41vkq/QHOAAAAAElFTkSuQmCC");

        modelAndView.setViewName("persons/updateForm");
        return modelAndView;
    }

    /**
     * Both command objects are bound from the same request parameters and validated. There is no
     * BindingResult parameter, so a validation failure raises an exception before executeSave runs
     * and nothing is saved. REDIRECT_URL is a required parameter, and a request without it is
     * rejected before the save.
     */
    @RequiresPermissions("persons:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@Valid PersonSaveCommand personSaveCommand, @Valid FamilyCommand familyCommand,
                       @RequestParam(value = "REDIRECT_URL") final String redirectURL,
                       RedirectAttributes redirectAttributes) {
        personCommandExecutor.executeSave(personSaveCommand, familyCommand);
        // The message goes through RedirectAttributes so that it is still available on the page
        // reached after the redirect.
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    /**
     * The id path segment is not bound to any parameter here. executeUpdate receives only the two
     * commands, so the person to change is identified by what PersonUpdateCommand carries.
     * Validation and the redirect work as in save.
     */
    @RequiresPermissions("persons:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@Valid PersonUpdateCommand personUpdateCommand, @Valid FamilyCommand familyCommand,
                         @RequestParam(value = "REDIRECT_URL") final String redirectURL,
                         RedirectAttributes redirectAttributes) {
        personCommandExecutor.executeUpdate(personUpdateCommand, familyCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    /**
     * The ids parameter may be repeated or given as one comma-separated value, and Spring converts
     * each entry to a PersonAssoc. The whole array is deleted in a single repository call,
     * followed by a single success message.
     */
    @RequiresPermissions("persons:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("ids") PersonAssoc[] personAssocs,
                         @RequestParam(value = "REDIRECT_URL") final String redirectURL,
                         RedirectAttributes redirectAttributes) {
        personRepository.deleteByAssocs(personAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirect(redirectURL);
    }

    /**
     * Detail page that uses the same lookup and view model as editForm but adds no base-code
     * lists; only the person and the default avatar go into the model.
     */
    @RequiresPermissions("persons:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(@PathVariable("id") PersonAssoc personAssoc,
                             @ModelAttribute("REDIRECT_URL") final String redirectURL,
                             ModelAndView modelAndView) {
        Person person = personRepository.getByAssoc(personAssoc);
        modelAndView.addObject("person", personDeepVmFactory.create(person));
        modelAndView.addObject("defaultAvatar", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAgAAAAIAAgMAAACJFjxpAAAADFBMVEXFxcX////p6enW1tbAmiBwAAAFiElEQVR4AezAgQAAAACAoP2pF6kAAAAAAAAAAAAAAIDbu2MkvY0jiuMWWQoUmI50BB+BgRTpCAz4G6C8CJDrC3AEXGKPoMTlYA/gAJfwETawI8cuBs5Nk2KtvfiLW+gLfK9m+r3X82G653+JP/zjF8afP1S//y+An4/i51//AsB4aH+/QPD6EQAY/zwZwN8BAP50bh786KP4+VT+3fs4/noigEc+jnHeJrzxX+NWMDDh4g8+EXcnLcC9T8U5S/CdT8bcUeBEIrwBOiI8ki7Ba5+NrePgWUy89/nYyxQ8Iw3f+pWY4h1gb3eAW7sDTPEOsLc7wK1TIeDuDB+I/OA1QOUHv/dFsZQkhKkh4QlEfOULYz2nGj2/Nn1LmwR/86VxlCoAW6kCsHRGANx1RgCMo5Qh2EsZgrXNQZZShp5Liv7Il8eIc5C91EHY2hxk6bwYmNscZIReDBwtCdhbErC1JGBpScBcOgFMLQsZMQs5Whayd+UQsLYsZGlZyNyykKllISNmIUfAwifw8NXvTojAjGFrdYi11SGWVoeYWx1i6lmQCiEjFkKOVgjZ+xxIhZCtFULWHkCqxCw9gNQKmP9vNHzipdEPrRcxtVbAeDkAvve0iM2QozVD9hfjhp4YP/UrkJYDbD2AtBxgfSkAvvHEeNcDSAsilgtAWxIy91J8AXgZAJ5e33+4tuACcAG4AFwALgBXRXQB6AFcB5MXAuA6nl9/0Vx/011/1V5/1/dfTPJvRtdnu/zL6beeFO/7r+fXBYbrEkt/j+i6ytXfpuvvE/ZXOnsA/a3a/l5xf7O6v1t+Xe/vOyz6HpO8yyboM8o7rfJes77bru83THk48p7TvOs27zvOO6/73vO++z7l4cgnMPQzKPopHC0N9noSSz6LJp/Gk88jyicy5TOp6qlc+VyyfDJbPpuuns6XzyfMJzTmMyrrKZ35nNJ8Ums+q7af1tvPK+4nNodEnPKp3fnc8npyez67/qVP7+/fL8hfcMjfsOhf8cjfMclfcnn9+BkOnLECP8Q58OYeyJ40eoyF6Ee/En/JHlP6mIlRVXprF4BxtAvArV0AxtEuALd2ARhHuwDc2gVgHPX/hFv9fMBddjIGeKg/WCxlCsI46u+Ga5mCcJd+sIG9UkGAW32ZbApFAHhod4Bb3eo04h3god0BbiUHYApVCNjbHeBW+QDAXT4a7qg7r7e214057vg0QhkEHkoSwq0kIdydXw4/Q3H8hjYJ3vL0WConBJhCHQaOToeBrU0BljYFmEoVgHGUKgAPnREAt84IgLuqFgAYSUEOAHszDwuAtSkHAZhLGYIpdCLgKGUIHtocZG1zkLmUIRhxDnJU1RDA1uYga5uDzKUOwhTnIEfnxcDe5iBrcyQAYGlzkKkUYhhxDrKXQgxbSwLWUohhbknA1JKAEZOAvSUBW0sC1pYEzC0JmFoSMMJyCDhaFrK3JGDtyiFgaVnI3LKQqWUhI2YhR8tC9paFrC0LWVoWMrcsZGpZyIhZyNGykL2rSIGtlQHWVgZYWhlgbmWAqZUBRiwDHK0MsLcywNbKAGsOoNUhllaHmFsdYmp1iBHrEEerQ+w5gFYI2VodYm11iKXVIeYcQCuETK0QMmIh5MgBtELI3gohWyuErDmAVolZWiFkzgG0SszUKjGjfj6gVmKOVonZcwCtFbB9HQC+ozWDbz1bvGu9iKW1AuYcQOtFTLEX1GbIaFegN0OOHEBrhuw5gNYM2XIArRuz5gDacoB3bTnAEktxXQ4wfw0AvveM8b4tiJjSJOwLIsbXsAKeNeKCiOO3D+AVbUl0AfjGs8ZPbUnIdgFoa1LWC0BblfMuB9AeC1j6gqQE0J9LmC8AOYD2ZMb7i4bt2ZTpWoHfPoB7Tj2fXzT8N1X41vkq/QHOAAAAAElFTkSuQmCC");
        modelAndView.setViewName("persons/info");
        return modelAndView;
    }

    /**
     * Any one of the new, edit or info permissions grants access (Logical.OR). The handler returns
     * void and writes the file straight to the servlet output stream, so no view is rendered. The
     * produces setting limits matching to requests whose Accept header allows JPEG or PNG.
     */
    @RequiresPermissions(value = {"persons:new", "persons:edit", "persons:info"}, logical = Logical.OR)
    @RequestMapping(value = "/avatar/{id}", method = RequestMethod.GET, produces = {MediaType.IMAGE_JPEG_VALUE, MediaType.IMAGE_PNG_VALUE})
    public void getAvatar(@PathVariable("id") PersonAssoc personAssoc, HttpServletResponse response)
            throws IOException {

        Person person = personRepository.getByAssoc(personAssoc);
        // The person only supplies the portrait's assoc, and the file content is resolved through
        // FileInfoRepository before it is written.
        FileInfo portrait = fileInfoRepository.getByAssoc(person.getPortraitAssoc());
        portrait.write(response.getOutputStream());
    }

    /**
     * Shows the refresh-pinyin-name page. REDIRECT_URL arrives as a required request parameter
     * here, so it is added to the model explicitly for the view.
     */
    @RequiresPermissions("persons-list:deploy-tools")
    @RequestMapping(value = "/refresh-pinyin-name", method = RequestMethod.GET)
    public ModelAndView refreshPinyinNamePage(@RequestParam(value = "REDIRECT_URL") final String redirectURL, ModelAndView modelAndView) {
        modelAndView.setViewName("persons/refresh-pinyin-name");
        modelAndView.addObject("REDIRECT_URL", redirectURL);
        return modelAndView;
    }

    @RequiresPermissions("persons:deploy-tools")
    @RequestMapping(value = "/refresh-pinyin-name", method = RequestMethod.POST)
    @ResponseBody
    public String refreshPinyinName() {
        ProgressBar progressBar = progressBarFactory.create();
        ((WebSocketProgressBar) progressBar).setForwardMessageThreshold(1000);
        // The lambda captures this same progressBar, so the refresh reports its progress to the
        // bar whose id is returned below, not to this response.
        ShiroThreadStartUtils.start(() -> personRefreshPinyinNameService.refresh(progressBar), 1000L);
        // The bar's id is the only thing sent back to the caller.
        return progressBar.getId();
    }
}
