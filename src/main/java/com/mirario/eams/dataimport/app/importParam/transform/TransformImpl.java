/*
 * Turns an imported cell into its stored form in one of three ways. A field that references
 * another warehouse table is resolved to the ID of the matching foreign row. A boolean field is
 * mapped from its yes/no text. Any other value passes through unchanged.
 */
package com.mirario.eams.dataimport.app.importParam.transform;

import com.mirario.eams.dataimport.app.ImportDataContext;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class TransformImpl implements Transform {
    public Object transToDatabase(ImportDataContext importDataContext, DataField dataField, Object value) {
        Object result = null;
        if (dataField.getDatawarehouseAssoc() != null) {
            // Foreign rows are looked up by the field's own id, so the context must already hold
            // rows keyed by this field's DataFieldAssoc.
            List<Map<Object, Object>> forignDataList = (List) importDataContext.getForignDataMap().get(new DataFieldAssoc(dataField.getId()));
            for (Map<Object, Object> forignData : forignDataList) {
                // The first key other than "ID" is treated as the display column and compared with
                // the input. There is no break, so when several rows match, the last one's ID
                // wins; with no match the result stays null.
                Object data = forignData.keySet().stream().filter(f -> !f.equals("ID")).findFirst().get();
                if (forignData.get(data).equals(value)) {
                    result = forignData.get("ID");
                }
            }
        } else if (dataField.getDataType().name().equals(DataType.BOOLEAN_TYPE.name())) {
            // Only "是" (yes) and "否" (no) are recognised, so any other text leaves the result
            // null.
            if (value.toString().equals("是")) result = true;
            if (value.toString().equals("否")) result = false;
        } else {
            result = value;
        }
        return result;
    }
}
