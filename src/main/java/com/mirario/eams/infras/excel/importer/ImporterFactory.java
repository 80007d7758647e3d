package com.mirario.eams.infras.excel.importer;

/**
 * Importer实例化接口，使各导入方在开发接口上一致。
 * @param <RES>
 * @param <CTX>
 */
public
interface ImporterFactory<RES, CTX extends ImportContext> {

    /**
     * 创建Importer
     * @param ctx
     * @return
     */
    Importer<RES, CTX> create(CTX ctx);

}
