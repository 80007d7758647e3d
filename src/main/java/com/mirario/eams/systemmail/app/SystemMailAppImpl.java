/*
 * Puts the system-mail application service together from repositories, view-model factories and
 * the mail sender, all injected by Spring. Each page method returns a new HashMap of named values.
 * The search path loads mails with advanceQuery and turns them into search view models, keeping
 * any PageList wrapper, then lets PaginationDatumExtractor fill the map. Delete, resend and test
 * send only reshape their arguments before handing them to the repository or the sender.
 */
package com.mirario.eams.systemmail.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.systemmail.app.command.SystemMailSendCmd;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailSearchVm;
import com.mirario.eams.systemmail.app.viewmodel.factory.SystemMailInfoVmFactory;
import com.mirario.eams.systemmail.app.viewmodel.factory.SystemMailSearchVmFactory;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailQueryCmd;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;
import com.mirario.eams.systemmail.service.SystemMailSender;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemMailAppImpl implements SystemMailApp {

    @Autowired
    protected SystemMailRepository systemMailRepository;

    @Autowired
    protected BizTypeRepository bizTypeRepository;

    @Autowired
    protected SystemMailSender systemMailSender;

    @Autowired
    protected SystemMailSearchVmFactory systemMailSearchVmFactory;

    @Autowired
    protected SystemMailInfoVmFactory systemMailInfoVmFactory;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();

        // Uses the same "bizTypeList" key and content as getTestSendPageDatum.
        datum.put("bizTypeList", bizTypeRepository.getAll());

        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(SystemMailQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();

        List<SystemMailSearchVm> modelSearchVmList = querySearchVm(queryCmd);

        // The map keys come from PaginationDatumExtractor, not from this class.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    /**
     * If advanceQuery returns a PageList, the view models are put into it through replaceDatas, so
     * the paging wrapper reaches populatePageInfo; a plain list is converted directly.
     */
    protected List<SystemMailSearchVm> querySearchVm(SystemMailQueryCmd queryCmd) {
        List<SystemMail> modelList = systemMailRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<SystemMail> pageList = (PageList<SystemMail>) modelList;
            return pageList.replaceDatas(this.systemMailSearchVmFactory.create(modelList));
        }
        return this.systemMailSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getInfoPageDatum(SystemMailAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();

        // The map holds a single entry, "model", built from the assoc by the info factory.
        datum.put("model", systemMailInfoVmFactory.createByAssoc(modelAssoc));

        return datum;
    }

    @Override
    public void executeDelete(SystemMailAssoc[] modelAssocs) {
        this.systemMailRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    public void resend(SystemMailAssoc[] systemMailAssocs) {

        // The array is copied into a HashSet, so duplicate assocs (by their equals and hashCode)
        // collapse before the sender sees them; a null array throws at Arrays.asList.
        this.systemMailSender.resend(new HashSet<>(Arrays.asList(systemMailAssocs)));

    }

    @Override
    public Map<String, Object> getTestSendPageDatum() {
        Map<String, Object> datum = new HashMap<>();

        datum.put("bizTypeList", bizTypeRepository.getAll());

        return datum;
    }

    @Override
    public void testSend(SystemMailSendCmd sendCmd) {
        // The command's single letter is wrapped in a one-element array, because send takes an
        // array of letters.
        this.systemMailSender.send(sendCmd.getBizTypeAssoc(), sendCmd.getModule(), new Letter[]{sendCmd.getLetter()});
    }
}
