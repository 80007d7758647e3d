/*
 * Rejects a data field command whose physical field name already appears among the columns of its
 * warehouse's physical table. It resolves the warehouse from the command's association, reads that
 * table's column list, and searches it for the requested name. Failures inside the lookup are
 * turned into a generic error instead of propagating.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.FieldParam;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FieldNameIfRepeat implements DataFieldPredictor {

    @Autowired
    protected DataFieldRepository dataFieldRepository;
    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Override
    public boolean predicate(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
        // This lookup sits outside the try, so an exception thrown here reaches the guard's caller
        // uncaught.
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(dataFieldUpdateCmd.getRelateDatawarehouseAssoc());
        // A null warehouse or a column with a null name throws here and ends in the generic error
        // below.
        try {
            List<FieldParam> fields = dataFieldRepository.getFieldByName(datawarehouse.getPhysicsTableName());
            List<FieldParam> fieldParams = new ArrayList<>();
            if (dataFieldUpdateCmd.getId() != null) {
                fieldParams.addAll(fields.stream().filter(f -> !f.getFieldName().equals(dataFieldUpdateCmd.getPhysicsFieldName())).collect(Collectors.toList()));
            } else {
                fieldParams.addAll(fields);
            }

            // Example: table columns a and b, new field named b with no id, so b is found and the
            // command fails.
            Optional<FieldParam> fieldParam = fieldParams.stream().filter(f -> f.getFieldName().equals(dataFieldUpdateCmd.getPhysicsFieldName())).findFirst();
            if (!fieldParam.isPresent()) {
                return true;
            } else {
                // The message embeds the requested physical field name.
                errors.addError(new I18nMessage("列名:" + dataFieldUpdateCmd.getPhysicsFieldName() + "  已存在"));
                return false;
            }
        } catch (Exception e) {
            // Any exception from the repository calls or comparisons produces this one message and
            // a rejection.
            errors.addError(new I18nMessage("未知错误" ));
            return false;
        }
    }

    @Override
    public int getOrder() {
        // Order 0, so this check runs before the order 1 and order 2 field predicators.
        return 0;
    }
}
