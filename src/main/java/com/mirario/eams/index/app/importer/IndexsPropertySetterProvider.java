/*
 * Supplies the property setters for an index import. There are two boolean setters, each bound by
 * field name, one for undergraduateCore and one for postgraduateCore.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.infras.domain.I18nEntityFilter;
import com.mirario.eams.infras.excel.importer.PropertySetterProvider;
import com.mirario.eams.infras.excel.w2o.setter.EamsBooleanPropertySetter;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 指标导入场景下的属性设置服务提供者
 */
@Component
public class IndexsPropertySetterProvider implements PropertySetterProvider<IndexsImportContext> {
    @Override
    public List<PropertySetter> provide(IndexsImportContext importContext) {
        // A new list is built on each call.
        List<PropertySetter> result = new ArrayList<>();
        // The matched field names are also in the sheet validator's allowed field list, so
        // renaming one means renaming both.
        result.add(new EamsBooleanPropertySetter().matchField("undergraduateCore"));
        result.add(new EamsBooleanPropertySetter().matchField("postgraduateCore"));
        new I18nEntityFilter();
        return result;
    }
}
