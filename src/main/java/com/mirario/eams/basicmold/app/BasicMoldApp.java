package com.mirario.eams.basicmold.app;

import com.mirario.eams.basicmold.app.command.BasicMoldSaveCmd;
import com.mirario.eams.basicmold.app.command.BasicMoldUpdateCmd;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.basicmold.domain.repo.BasicMoldQueryCmd;

import java.util.Map;

/**
 * Application service behind the basic mold pages; the page datum methods return maps of values
 * handed to the views.
 */
public interface  BasicMoldApp {
  
  /**
    * 取得索引页面数据
    *
    * @return 页面数据
    */
  Map<String, Object> getIndexPageDatum(
  );

  /**
    * 取得检索页面数据
    *
    * @param queryCmd 检索命令
    * @return 页面数据
    */
  Map<String, Object> getSearchPageDatum(
      BasicMoldQueryCmd queryCmd
  );

  /**
    * 取得创建页数据
    *
    * @return 页面数据
    */
  Map<String, Object> getNewPageDatum(
  );

  /**
    * 取得编辑页数据
    *
    * @param modelAssoc 数据关联
    * @return 页面数据
    */
  Map<String, Object> getEditPageDatum(
      BasicMoldAssoc modelAssoc
  );

  /**
    * 获取详情页数据
    *
    * @param modelAssoc 数据关联
    * @return 页面数据
    */
  Map<String, Object> getInfoPageDatum(
      BasicMoldAssoc modelAssoc
  );

  /**
    * 保存执行
    *
    * @param saveCmd 保存命令
    */
  void executeSave(
      BasicMoldSaveCmd saveCmd
  );

  /**
    * 更新执行
    *
    * @param updateCmd 更新命令
    */
  void executeUpdate(
      BasicMoldUpdateCmd updateCmd
  );

  /**
    * 删除执行
    *
    * @param modelAssocs 数据关联
    */
  void executeDelete(
      BasicMoldAssoc[] modelAssocs
  );

}
