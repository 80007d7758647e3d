package com.mirario.eams.indexsystem.app;

import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.indexsystem.app.command.IndexSystemUpdateCmd;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemQueryCmd;

import java.util.Map;

/**
 * Application service behind the index system pages; each getXxxPageDatum method returns a map of
 * named values for one page to render.
 */
public interface IndexSystemApp {
    
    /**
     * 获取主页渲染数据
     *
     * @return 渲染数据
     */
    Map<String, Object> getIndexPageDatum();
    
    /**
     * 获取检索页渲染数据
     *
     * @param queryCmd 查询条件
     * @return 渲染数据
     */
    Map<String, Object> getSearchPageDatum(IndexSystemQueryCmd queryCmd);
    
    /**
     * 获取新建页渲染数据
     *
     * @return 渲染数据
     */
    Map<String, Object> getNewPageDatum();
    
    /**
     * 获取编辑页渲染数据
     *
     * @param modelAssoc id
     * @return 编辑页渲染数据
     */
    Map<String, Object> getEditPageDatum(IndexSystemAssoc modelAssoc);
    
    /**
     * 获取详情页渲染数据
     *
     * @param modelAssoc id
     * @return 详情页渲染数据
     */
    Map<String, Object> getInfoPageDatum(IndexSystemAssoc modelAssoc);
    
    /**
     * @param saveCmd 新建指标体系数据传输类
     */
    void executeSave(IndexSystemSaveCmd saveCmd);
    
    /**
     * @param indexSystemUpdateCmd 更新指标体系数据传输类
     */
    void executeUpdate(IndexSystemUpdateCmd indexSystemUpdateCmd);
    
    /**
     * 删除model
     *
     * @param modelAssocs ID数组
     */
    void executeDelete(IndexSystemAssoc[] modelAssocs);
    
    /**
     * 根据指标体系的状态获取指标体系集合
     *
     * @param status 状态
     * @return 指标体系集合
     */
    Map<String, Object> getIndexSystemByStatus(Boolean status);
    
    /**
     * 校验名称唯一性
     *
     * @param name    指标体系名称
     * @param modelId 需要校验的对象ID
     * @return 指标体系名称唯一性检验结果
     */
    Boolean checkIndexSystemName(String name, Long modelId);
    
    /**
     * 修改指标体系状态
     *
     * @param IndexSystemAssoc 待修改ID数组
     * @param status           待设置的状态
     */
    void changeIndexSystemStatus(IndexSystemAssoc[] IndexSystemAssoc, Boolean status);
}
