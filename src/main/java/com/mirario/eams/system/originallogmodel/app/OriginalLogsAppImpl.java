/*
 * Serves the original-log pages by reading OriginalLogs through the repository, turning them into
 * view models with the factories, and packing the results into maps for the page layer. The search
 * and info pages format each record's operate time as yyyy-MM-dd HH:mm:ss. The new and edit pages
 * share getFormPageDatum, which draws on getBasecodeDatum. Each write maps a command onto a fresh
 * or loaded model and calls saveOrUpdate, and the operator list comes from the account application
 * service.
 */
package com.mirario.eams.system.originallogmodel.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.account.app.AccountApplicationServiceImpl;
import com.mirario.eams.system.account.app.command.AccountQueryCommand;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.originallogmodel.app.command.OriginalLogsSaveCmd;
import com.mirario.eams.system.originallogmodel.app.command.OriginalLogsUpdateCmd;
import com.mirario.eams.system.originallogmodel.app.viewmodel.OriginalLogsInfoVm;
import com.mirario.eams.system.originallogmodel.app.viewmodel.OriginalLogsSearchVm;
import com.mirario.eams.system.originallogmodel.app.viewmodel.factory.OriginalLogsInfoVmFactory;
import com.mirario.eams.system.originallogmodel.app.viewmodel.factory.OriginalLogsSearchVmFactory;
import com.mirario.eams.system.originallogmodel.app.viewmodel.factory.OriginalLogsVmFactory;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsQueryCmd;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsRepository;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OriginalLogsAppImpl implements OriginalLogsApp {

    @Autowired
    protected OriginalLogsRepository originalLogsRepository;

    @Autowired
    protected OriginalLogsVmFactory originalLogsVmFactory;

    @Autowired
    protected OriginalLogsSearchVmFactory originalLogsSearchVmFactory;

    @Autowired
    protected OriginalLogsInfoVmFactory originalLogsInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;


    @Autowired
    protected AccountApplicationServiceImpl accountApplicationServiceImpl;

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Shared source of code-table data for the index and form pages. It returns an empty map, so
     * those pages get no extra keys from it.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(OriginalLogsQueryCmd queryCmd){
        Map<String, Object> datum = new HashMap<>();
        List<OriginalLogsSearchVm> modelSearchVmList = this.querySearchVm(queryCmd);
        // A new SimpleDateFormat is created on each call because the class is not thread-safe and
        // this component is a shared singleton. A null operate time makes format throw.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (OriginalLogsSearchVm olv : modelSearchVmList) {
            olv.setOperateTimeToString(sdf.format(olv.getOperateTime()));
        }
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);// 分页数据塞进 datum 里面
        return datum;
    }

    protected List<OriginalLogsSearchVm> querySearchVm(OriginalLogsQueryCmd queryCmd) {
        List<OriginalLogs> modelList = this.originalLogsRepository.advanceQuery(queryCmd);
        // The repository may return a PageList. In that case the converted views go to its
        // replaceDatas, and that call's result is returned instead of a plain list.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<OriginalLogs> pageList = (PageList<OriginalLogs>) modelList;
            return pageList.replaceDatas(this.originalLogsSearchVmFactory.create(modelList));
        }
        return this.originalLogsSearchVmFactory.create(modelList);
    }

    @Override
    //新建页面的返回数据 和修改应该是同一个
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return this.getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, OriginalLogsAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Stores the domain object itself under model, not a view model.
        datum.put("model", this.originalLogsRepository.getByAssoc(modelAssoc));
        // This merge runs after model is stored, so a form-data entry with the same key would
        // replace it.
        datum.putAll(this.getFormPageDatum(bizTypeAssoc));
        return datum;
    }


    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(OriginalLogsAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Here model holds an OriginalLogsInfoVm, unlike the domain object the edit page uses.
        datum.put("model", this.originalLogsInfoVmFactory.createByAssoc(modelAssoc));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Reads the view back out of the map and casts it to format its operate time under
        // infoDate. A null view or a null time throws.
        datum.put("infoDate", sdf.format(((OriginalLogsInfoVm) datum.get("model")).getOperateTime()));
        return datum;
    }

    @Override
    public void executeSave(OriginalLogsSaveCmd saveCmd) {
        // Each save starts from a fresh model, so any field the command does not set keeps
        // whatever newModel gave it.
        OriginalLogs model = this.originalLogsRepository.newModel();
        this.mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(OriginalLogsUpdateCmd updateCmd) {
        // Loads the stored record by the command's id and overlays the command onto it before
        // saving.
        OriginalLogs model = this.originalLogsRepository.getById(updateCmd.getId());
        this.mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(OriginalLogsAssoc[] modelAssocs) {
        this.originalLogsRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    public Map<String, Object> getOperatePersonList() {
        Map<String, Object> map = new HashMap<>();
        List<String> nameZhList = new LinkedList<>();
        try {
            AccountQueryCommand accountQueryCommand = new AccountQueryCommand();
            accountQueryCommand.setMeAccount(null);
            List<AccountDeepVm> accountAllList = accountApplicationServiceImpl.executeQuery(accountQueryCommand);
            // Collects each account's person nameZh in the order the query returns them. An
            // account with no person throws and ends the loop.
            for (int i = 0; i < accountAllList.size(); i++) {
                nameZhList.add(accountAllList.get(i).getPerson().getNameZh());
            }
            map.put("accountAllList", nameZhList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


}
