/*
 * Serves the announcement pages by reading through the repository and turning entities into view
 * models with the search and info factories. Each page method builds a fresh map. The index, new
 * and edit pages merge in the basecode values, the search page adds paginated view models with
 * formatted creation times, and the info page adds an info view model under "model". The write
 * methods copy command fields onto an entity with the object mapper before calling saveOrUpdate,
 * and delete goes straight to the repository.
 */
package com.mirario.eams.system.announcement.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.announcement.app.command.AnnouncementSaveCmd;
import com.mirario.eams.system.announcement.app.command.AnnouncementUpdateCmd;
import com.mirario.eams.system.announcement.app.viewmodel.AnnouncementSearchVm;
import com.mirario.eams.system.announcement.app.viewmodel.factory.AnnouncementInfoVmFactory;
import com.mirario.eams.system.announcement.app.viewmodel.factory.AnnouncementSearchVmFactory;
import com.mirario.eams.system.announcement.app.viewmodel.factory.AnnouncementVmFactory;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementQueryCmd;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementRepository;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 公告信息 Application类
 */
@Component
public class AnnouncementAppImpl implements AnnouncementApp {

    @Autowired
    protected AnnouncementRepository announcementRepository;

    @Autowired
    protected AnnouncementVmFactory announcementVmFactory;

    @Autowired
    protected AnnouncementSearchVmFactory announcementSearchVmFactory;

    @Autowired
    protected AnnouncementInfoVmFactory announcementInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Returns an empty map, so the index, new and edit pages gain no entries from it; because it
     * is protected, a subclass can override it to add lookup values for the biz type.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(AnnouncementQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<AnnouncementSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        //定义一个将日期输出成文本的对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for(AnnouncementSearchVm olv : modelSearchVmList){
            olv.setCreatTimeToString(sdf.format(olv.getCreateTime()));
        }
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<AnnouncementSearchVm> querySearchVm(AnnouncementQueryCmd queryCmd){
        List<Announcement> modelList = announcementRepository.advanceQuery(queryCmd);
        // When the repository returns a PageList, its data is swapped for the view models so the
        // paging information stays with the list handed to the page; a plain list is converted
        // directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return (List<AnnouncementSearchVm>)(pageList.replaceDatas(announcementSearchVmFactory.create(modelList)));
        } else {
            return announcementSearchVmFactory.create(modelList);
        }
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, AnnouncementAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Here "model" holds the entity itself, while the info page puts a view model under the
        // same key.
        datum.put("model", announcementRepository.getByAssoc(modelAssoc));
        // The form values are merged after "model", so a form entry with that key would replace
        // the entity.
        datum.putAll(getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(AnnouncementAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        //利用announcementinfovm获取经过筛选后的字段
        datum.put("model", announcementInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(AnnouncementSaveCmd saveCmd) {
        // A new entity from the repository receives the command's fields, and only then is it
        // persisted.
        Announcement model = announcementRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(AnnouncementUpdateCmd updateCmd) {
        // Loads the stored entity by the command's id so the mapper writes onto it instead of onto
        // a new instance.
        Announcement model = announcementRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(AnnouncementAssoc[] modelAssocs) {
        announcementRepository.deleteByAssocs(modelAssocs);
    }

}
