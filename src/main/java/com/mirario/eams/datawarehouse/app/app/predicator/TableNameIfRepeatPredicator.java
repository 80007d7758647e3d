/*
 * Rejects a data warehouse command whose physical table name matches an existing table. It asks
 * the repository for tables with the requested name. On update, it also loads the stored record by
 * id so that the record's own current table does not count as a clash. Any table left over causes
 * a rejection with a message that names the table.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseUpdateCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.TableParam;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableNameIfRepeatPredicator implements DatawarehousePredictor {


    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Override
    public boolean predicate(DatawarehouseUpdateCmd datawarehouseUpdateCmd, Errors errors) {
        List<TableParam> results = new ArrayList<>();
        // Candidates matching the requested name; for a create command, any result at all means a
        // duplicate.
        List<TableParam> tableParams = datawarehouseRepository.getTableByName(datawarehouseUpdateCmd.getPhysicsTableName());
        if (datawarehouseUpdateCmd.getId() != null) {
            // The stored record supplies the table name currently in use, so unchanged names are
            // not flagged.
            Datawarehouse datawarehouse = datawarehouseRepository.getById(datawarehouseUpdateCmd.getId());
            // Example: the record currently uses t_a. Keeping t_a filters out the only hit and
            // passes, while renaming to an existing t_b leaves t_b and fails.
            results.addAll(tableParams.stream().filter(n -> !n.getTableName().equals(datawarehouse.getPhysicsTableName())).collect(Collectors.toList()));
        } else {
            results.addAll(tableParams);
        }
        // CollectionUtils.isEmpty treats a null list as empty, so a null result counts as no
        // clash.
        if (!CollectionUtils.isEmpty(results)){
            errors.addError(new I18nMessage("表名:" + datawarehouseUpdateCmd.getPhysicsTableName() + "  已存在"));
            return false;
        }
        return true;
    }

    @Override
    public int getOrder() {
        // Order 0, the lowest value, so it runs first among data warehouse predicators.
        return 0;
    }
}
