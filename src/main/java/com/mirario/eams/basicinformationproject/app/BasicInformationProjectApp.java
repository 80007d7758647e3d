/*
 * Defines the application service for basic information projects: the get...PageDatum methods and
 * getMean each return a map of named values for a page to render, while executeSave, executeUpdate
 * and executeDelete carry out writes from command objects or association references.
 */
package com.mirario.eams.basicinformationproject.app;

import com.mirario.eams.basicinformationproject.app.command.BasicInformationProjectSaveCmd;
import com.mirario.eams.basicinformationproject.app.command.BasicInformationProjectUpdateCmd;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectQueryCmd;
import com.mirario.eams.index.domain.model.IndexsAssoc;

import java.util.Map;

/** 基础信息项目 应用服务接口  */

public interface BasicInformationProjectApp {

    public Map<String, Object> getIndexPageDatum();

    public Map<String, Object> getSearchPageDatum(BasicInformationProjectQueryCmd queryCmd);

    public Map<String, Object> getNewPageDatum();

    /**
     * Edit and info pages look the project up by an association reference; of the write commands,
     * only the update command carries an id.
     */
    public Map<String, Object> getEditPageDatum(BasicInformationProjectAssoc basicInformationProjectAssoc);

    public Map<String, Object> getInfoPageDatum(BasicInformationProjectAssoc basicInformationProjectAssoc);

    public void executeSave(BasicInformationProjectSaveCmd saveCmd);

    public void executeUpdate(BasicInformationProjectUpdateCmd updateCmd);

    public void executeDelete(BasicInformationProjectAssoc[] basicInformationProjectAssocs);

    /**
     * @Description:获取指标
     * @Param:[IndexsAssoc]
     * @Return:包含指标(indexs)的数据
     */
    public Map<String, Object> getMean(IndexsAssoc indexsAssoc);
}
