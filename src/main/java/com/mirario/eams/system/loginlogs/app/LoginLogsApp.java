package com.mirario.eams.system.loginlogs.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsSaveCmd;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsUpdateCmd;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsQueryCmd;

import java.util.Map;

/**
 * Application service behind the login log pages. Each page-data method returns a map of named
 * values for the view, and the execute methods change stored login logs. The getEditPageDatum call
 * needs the log to edit and a business type. The business type is also passed to the form data.
 * The form data carries the list of persons who appear in existing logs.
 */
public interface LoginLogsApp {
    /**
     * <p>
     * 获取首页数据
     * </p>
     *
     * @return 返回的Map里有键名：personList
     */
    Map<String, Object> getIndexPageDatum();

    /**
     * <p>
     * 获取列表数据
     * </p>
     *
     * @param queryCmd 查询参数Cmd
     * @return 分页列表数据
     */
    Map<String, Object> getSearchPageDatum(LoginLogsQueryCmd queryCmd);

    /**
     * <p>
     * 获取新建数据
     * </p>
     *
     * @param selectorAssoc 业务类型
     * @return 返回的Map里有键名：personList
     */
    Map<String, Object> getNewPageDatum(BizTypeAssoc selectorAssoc);

    /**
     * <p>
     * 获取修改数据
     * </p>
     *
     * @param modelAssoc    模型主键模型
     * @param selectorAssoc 业务类型
     * @return 返回的Map里有键名：model、personList
     */
    Map<String, Object> getEditPageDatum(BizTypeAssoc selectorAssoc, LoginLogsAssoc modelAssoc);

    /**
     * <p>
     * 获取查看详细数据
     * </p>
     *
     * @param modelAssoc 模型主键模型
     * @return 返回的Map里有键名：model
     */
    Map<String, Object> getInfoPageDatum(LoginLogsAssoc modelAssoc);

    /**
     * <p>
     * 执行保存动作
     * </p>
     *
     * @param saveCmd 保存动作的参数Cmd
     */
    void executeSave(LoginLogsSaveCmd saveCmd);

    /**
     * <p>
     * 执行修改动作
     * </p>
     *
     * @param updateCmd 修改动作的参数Cmd
     */
    void executeUpdate(LoginLogsUpdateCmd updateCmd);

    /**
     * <p>
     * 执行删除动作
     * </p>
     *
     * @param modelAssocs 模型主键模型数组
     */
    void executeDelete(LoginLogsAssoc[] modelAssocs);

}
