/*
 * Contract for turning one imported cell value into the value stored for a data field.
 */
package com.mirario.eams.dataimport.app.importParam.transform;

import com.mirario.eams.dataimport.app.ImportDataContext;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;

public interface Transform {

    Object transToDatabase(ImportDataContext importDataContext, DataField dataField, Object node);

}
