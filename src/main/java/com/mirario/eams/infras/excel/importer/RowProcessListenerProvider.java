package com.mirario.eams.infras.excel.importer;

import com.mirario.spreadsheet.mapper.w2o.listener.RowProcessListener;

/**
 * import中 RowProcessListener 实例工厂：提供在当次导入对象生成中使用到的 RowProcessListener，主要用于实现通用动态赋值无法实现的自定义逻辑
 * @param <RES>
 * @param <CTX>
 */
public
interface RowProcessListenerProvider<RES, CTX extends ImportContext> {

    /**
     * 提供在当次导入对象生成中使用到的 RowProcessListener，主要用于实现通用动态赋值无法实现的自定义逻辑
     * @return
     */
    RowProcessListener<RES> provide(CTX ctx);

}
