package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.infras.domain.I18nEntityFilter;
import com.mirario.eams.infras.excel.importer.PropertySetterProvider;
import com.mirario.eams.infras.excel.w2o.setter.EamsBooleanPropertySetter;
import com.mirario.spreadsheet.mapper.w2o.setter.JodaLocalDatePropertySetter;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Provide front-end property setter for the entity which to be imported
 */
@Component
public class IndexSystemPropertySetterProvider implements PropertySetterProvider<IndexSystemImportContext> {

    @Override
    public List<PropertySetter> provide(IndexSystemImportContext importContext) {


        // The status column gets a setter that turns the sheet's boolean text into the property
        // value; the two dates are read as yyyy-MM-dd.
        List<PropertySetter> result = new ArrayList<>();

        // status
        result.add(new EamsBooleanPropertySetter().matchField("status"));
        result.add(new JodaLocalDatePropertySetter("yyyy-MM-dd").matchField("updateDate"));
        result.add(new JodaLocalDatePropertySetter("yyyy-MM-dd").matchField("createDate"));

        // i18n
        I18nEntityFilter i18NEntityFilter = new I18nEntityFilter();
        return result;

    }

}
