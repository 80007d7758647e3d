/*
 * Serializable new report parameter, addressed by module and key, holding its value as a string
 * with a typed read and saveOrUpdate.
 */
package com.mirario.eams.teachingreport.domain.model;

import java.io.Serializable;

public interface TeachingReportNewParam extends Serializable {

    String getModule();

    void setModule(String module);

    String getKey();

    void setKey(String key);

    String getValue();

    void setValue(String value);

    void saveOrUpdate();

    <T> T getTypedValue(Class<T> type);
}
