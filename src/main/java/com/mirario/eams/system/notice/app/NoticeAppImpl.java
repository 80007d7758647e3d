/*
 * Implements the notice application service over NoticeRepository and the notice view model
 * factories. Each page method builds a fresh HashMap per call. The index, new and edit pages all
 * draw on getBasecodeDatum, the search page runs a repository query and turns the results into
 * search view models, and the info page builds a single info view model. Save and update either
 * create or load a Notice, copy command fields onto it with the mapper, and have the model persist
 * itself; deletion goes straight to the repository.
 */
package com.mirario.eams.system.notice.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.notice.app.command.NoticeSaveCmd;
import com.mirario.eams.system.notice.app.command.NoticeUpdateCmd;
import com.mirario.eams.system.notice.app.viewmodel.NoticeSearchVm;
import com.mirario.eams.system.notice.app.viewmodel.factory.NoticeInfoVmFactory;
import com.mirario.eams.system.notice.app.viewmodel.factory.NoticeSearchVmFactory;
import com.mirario.eams.system.notice.app.viewmodel.factory.NoticeVmFactory;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;
import com.mirario.eams.system.notice.domain.repo.NoticeQueryCmd;
import com.mirario.eams.system.notice.domain.repo.NoticeRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticeAppImpl
    implements NoticeApp {

    @Autowired
    protected NoticeRepository noticeRepository;

    @Autowired
    protected NoticeVmFactory noticeVmFactory;

    @Autowired
    protected NoticeSearchVmFactory noticeSearchVmFactory;

    @Autowired
    protected NoticeInfoVmFactory noticeInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Shared by the index page and, through getFormPageDatum, by the new and edit pages, so an
     * entry added here reaches all three.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();

        return datum;
    }

    public Map<String, Object> getSearchPageDatum(NoticeQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();

        List<NoticeSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    protected List<NoticeSearchVm> querySearchVm(NoticeQueryCmd queryCmd) {
        List<Notice> modelList = noticeRepository.advanceQuery(queryCmd);
        // A paged query returns a PageList, and its replaceDatas receives the view models, so the
        // result comes from that PageList rather than from a plain list; any other list type is
        // returned from the factory unchanged. The cast is unchecked, but it is only reached after
        // this class check passes.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<Notice> modelPageList = (PageList<Notice>) modelList;
            return modelPageList.replaceDatas(noticeSearchVmFactory.create(modelList));
        } else {
            return noticeSearchVmFactory.create(modelList);
        }
    }

    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return getFormPageDatum(bizTypeAssoc);
    }

    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, NoticeAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();

        // Here "model" holds the domain Notice itself, while the info page stores a NoticeInfoVm
        // under the same key.
        datum.put("model", noticeRepository.getByAssoc(modelAssoc));
        // Merged after "model" is put, so a form entry also named "model" would replace the
        // notice.
        datum.putAll(getFormPageDatum(bizTypeAssoc));

        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();

        datum.putAll(getBasecodeDatum(bizTypeAssoc));

        return datum;
    }

    public Map<String, Object> getInfoPageDatum(NoticeAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();

        datum.put("model", noticeInfoVmFactory.createByAssoc(modelAssoc));

        return datum;
    }

    @Override
    public void executeSave(NoticeSaveCmd saveCmd) {
        // The repository creates the empty model, and the fields are copied before saveOrUpdate so
        // they are part of what gets saved.
        Notice model = noticeRepository.newModel();

        mapper.map(saveCmd, model);

        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(NoticeUpdateCmd updateCmd) {
        // Loads the existing notice by the command's id, then overwrites it with the command's
        // fields before saving.
        Notice model = noticeRepository.getById(updateCmd.getId());

        mapper.map(updateCmd, model);

        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(NoticeAssoc[] modelAssocs) {
        // All references go to the repository in a single call.
        noticeRepository.deleteByAssocs(modelAssocs);
    }

}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
