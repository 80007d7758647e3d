package com.mirario.eams.infras.excel.importer;

import com.mirario.spreadsheet.mapper.w2o.ObjectFactory;

/**
 * import中 ObjectFactory 实例工厂：提供在import中使用到的 ObjectFactory
 *
 * @param <RES>
 * @param <CTX>
 */
public
interface ObjectFactoryProvider<RES, CTX extends ImportContext> {

    /**
     * 提供在import中使用到的 ObjectFactory
     * @return
     */
    ObjectFactory<RES> provide(CTX ctx);

}
