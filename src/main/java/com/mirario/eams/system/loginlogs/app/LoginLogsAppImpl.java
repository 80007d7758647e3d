/*
 * Supplies the data for the login-log pages and carries out saving, updating and deleting of login
 * logs. Each page-data method builds a fresh HashMap: the index, new and edit pages get
 * "personList", the persons whose ids the log repository reports; the edit and info pages also get
 * "model"; the search page gets paged view models whose dates are formatted as text. The search
 * path runs from the repository's advanceQuery through the search view-model factory to
 * PaginationDatumExtractor. Save and update copy a command onto a domain model with the object
 * mapper and then call saveOrUpdate on that model.
 */
package com.mirario.eams.system.loginlogs.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsSaveCmd;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsUpdateCmd;
import com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsSearchVm;
import com.mirario.eams.system.loginlogs.app.viewmodel.factory.LoginLogsInfoVmFactory;
import com.mirario.eams.system.loginlogs.app.viewmodel.factory.LoginLogsSearchVmFactory;
import com.mirario.eams.system.loginlogs.app.viewmodel.factory.LoginLogsVmFactory;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogs;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsQueryCmd;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsRepository;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LoginLogsAppImpl implements LoginLogsApp {

    @Autowired
    protected LoginLogsRepository loginLogsRepository;

    @Autowired
    protected LoginLogsVmFactory loginLogsVmFactory;

    @Autowired
    protected LoginLogsSearchVmFactory loginLogsSearchVmFactory;

    @Autowired
    protected LoginLogsInfoVmFactory loginLogsInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected PersonRepository personRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    /**
     * Turns the person ids held by the log repository into a Long array, loads those persons in
     * one getByIds call and stores them under "personList"; for ids 3 and 7 the list holds persons
     * 3 and 7, and an empty id list gives a zero-length array.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<String, Object>();
        List<Long> list = this.loginLogsRepository.getPersonIds();
        Long[] ids = new Long[list.size()];
        list.toArray(ids);
        List<Person> users = this.personRepository.getByIds(ids);
        datum.put("personList", users);
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(LoginLogsQueryCmd queryCmd) {

        // With no sort on the command the newest logs come first; the sort is set before the query
        // so the repository applies it.
        if (queryCmd.getSort() == null) {
            queryCmd.setSort__(new Sort("loginDate", SortType.DESC));
        }
        Map<String, Object> datum = new HashMap<String, Object>();
        List<LoginLogsSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        if (null != modelSearchVmList && modelSearchVmList.size() > 0) {
            for (int i = 0; i < modelSearchVmList.size(); i++) {
                // The pattern gives 24-hour text such as year-month-day hour:minute:second;
                // entries whose loginDate is null keep a null vmDate.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (null != modelSearchVmList.get(i).getLoginDate()) {
                    modelSearchVmList.get(i).setVmDate(sdf.format(modelSearchVmList.get(i).getLoginDate()));
                }
            }
        }
        // datum starts empty here, so everything the search page reads comes from this call with
        // the list just built.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<LoginLogsSearchVm> querySearchVm(LoginLogsQueryCmd queryCmd) {
        List<LoginLogs> modelList = loginLogsRepository.advanceQuery(queryCmd);
        // A PageList result keeps its paging data, and replaceDatas swaps in the view models; a
        // plain list is converted without paging data.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList<LoginLogs>) modelList;
            return pageList.replaceDatas(loginLogsSearchVmFactory.create(modelList));
        }
        return loginLogsSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc selectorAssoc) {
        return getFormPageDatum(selectorAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc selectorAssoc,
                                                LoginLogsAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();
        // The edit page gets the domain object itself, while the info page gets a LoginLogsInfoVm.
        datum.put("model", loginLogsRepository.getByAssoc(modelAssoc));
        // Form data adds only "personList", so the "model" entry put first is not overwritten.
        datum.putAll(getFormPageDatum(selectorAssoc));
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc selectorAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(LoginLogsAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.put("model", loginLogsInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(LoginLogsSaveCmd saveCmd) {
        // The repository creates the empty model, the mapper copies the command's fields onto it,
        // and saveOrUpdate persists it; that call must come after the mapping, or the copied
        // fields would not be stored.
        LoginLogs model = loginLogsRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(LoginLogsUpdateCmd updateCmd) {
        // The existing log is loaded by the command's id first, so fields that the mapper does not
        // copy keep their stored values.
        LoginLogs model = loginLogsRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(LoginLogsAssoc[] modelAssocs) {
        // The whole array of keys goes to the repository in a single call.
        loginLogsRepository.deleteByAssocs(modelAssocs);
    }

}
