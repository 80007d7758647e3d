package com.mirario.eams.infras.excel.importer;

import java.io.InputStream;

/**
 * 上下文工厂接口，导入方根据输入参数，创建出导入上下文
 * @param <CTX>
 * @param <PARAM>
 */
public
interface ImportContextFactory<CTX extends ImportContext, PARAM> {

    /**
     * 创建Importer上下文对象
     * @param inputStream 导入的Excel文件输入流
     * @param param 工厂参数
     * @return
     */
    CTX create(InputStream inputStream, PARAM param);

}
