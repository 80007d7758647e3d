/*
 * Validates data field commands for structural changes and physical name clashes. For an update,
 * it loads the stored field, requires data type, size and display mode, and scans the table's rows
 * when any of those three differs. It then checks for name clashes only if the physical name
 * changed. For a create, it goes straight to the name check. checkName returns true when a clash
 * exists, which is the reverse of predicate's convention.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.google.common.base.Strings;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description：修改数据类型、显示方式或字符长度时，该列数据必须为空；物理名称不能重复
 */
@Component
public class ifChangeDataType implements DataFieldPredictor {

    @Autowired
    protected DataFieldRepository dataFieldRepository;
    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Override
    public boolean predicate(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
        // A non-null id marks an update; a null id is treated as a create.
        if (null != dataFieldUpdateCmd.getId()) {
            Long id = dataFieldUpdateCmd.getId();
            // The stored field is the baseline for detecting type, size, display-mode and name
            // changes.
            DataField dataField = dataFieldRepository.getById(id);
            // Type, size and display mode are all required on update.
            if (dataFieldUpdateCmd.getDataType() == null || dataFieldUpdateCmd.getDataSize() == null
                || dataFieldUpdateCmd.getDisplayMode() == null) {
                // The message covers all three missing values, even though it only names type and
                // length.
                errors.addError(new I18nMessage("修改数据类型或字符长度值为空"));
                return false;
            }else if(!dataFieldUpdateCmd.getDataType().equals(dataField.getDataType().name()) || !dataFieldUpdateCmd.getDataSize().equals(dataField.getDataSize())
                || !dataFieldUpdateCmd.getDisplayMode().equals(dataField.getDisplayMode())) {
                Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(dataFieldUpdateCmd.getRelateDatawarehouseAssoc());
                List<Map<String, Object>> dataByTableName = datawarehouseRepository.getDataByTableName(datawarehouse.getPhysicsTableName());
                for (Map<String, Object> data : dataByTableName) {
                    if (data.containsKey(dataFieldUpdateCmd.getPhysicsFieldName()) && data.get(dataFieldUpdateCmd.getPhysicsFieldName()) != null
                        && !Strings.isNullOrEmpty(data.get(dataFieldUpdateCmd.getPhysicsFieldName()).toString())) {
                        errors.addError(new I18nMessage("修改数据类型、显示方式、字符长度，则该列必须为空"));
                        return false;
                    }
                }
           }
            if (!dataField.getPhysicsFieldName().equals(dataFieldUpdateCmd.getPhysicsFieldName()) &&checkName(dataFieldUpdateCmd, errors))
                return false;
        } else if (checkName(dataFieldUpdateCmd, errors))
            return false;
        // Reached when the update has no blocking data and no name clash, or when a create has no
        // clash.
        return true;
    }
    /**
     * Returns true when a field with the same warehouse association and physical name exists,
     * after adding the error; false means the name is free.
     */
    private boolean checkName(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
        DataFieldQueryCmd cmd = new DataFieldQueryCmd();
        cmd.setRelateDatawarehouseAssoc(dataFieldUpdateCmd.getRelateDatawarehouseAssoc());
        cmd.setPhysicsFieldName(dataFieldUpdateCmd.getPhysicsFieldName());
        // Query filters are the warehouse association and the physical field name.
        List<DataField> dataFields = dataFieldRepository.advanceQuery(cmd);
        if (!dataFields.isEmpty()){
            errors.addError(new I18nMessage("存在相同物理名称字段,无法添加"));
            // True here tells predicate to return false.
            return true;
        }
        return false;
    }

    @Override
    public int getOrder() {
        // Order 1 places this after FieldNameIfRepeat (0) and before isDateType (2).
        return 1;
    }
}
