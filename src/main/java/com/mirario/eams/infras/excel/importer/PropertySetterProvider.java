package com.mirario.eams.infras.excel.importer;

import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.util.List;

/**
 * import中 PropertySetter 实例工厂：提供在import中使用到的 PropertySetter，主要用于实现动态参数赋值
 * @param <CTX>
 */
public
interface PropertySetterProvider<CTX extends ImportContext> {

    /**
     * 提供在import中使用到的 PropertySetter，主要用于实现动态参数赋值
     * @return
     */
    List<PropertySetter> provide(CTX ctx);

}
