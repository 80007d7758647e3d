/*
 * Runs every DataFieldPredictor bean against a data field update command in ascending getOrder
 * value and stops at the first one that rejects it. Spring calls the setter with all matching
 * beans, and the setter stores a sorted copy that canProceed then walks. Because the loop stops
 * early, errors normally holds only the failing predicator's messages. With no predicators
 * registered, every command passes.
 */
package com.mirario.eams.datawarehouse.app.app.guard;

import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.datawarehouse.app.app.predicator.DataFieldPredictor;
import com.mirario.eams.infras.validation.Errors;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.OrderComparator;
import org.springframework.stereotype.Component;

@Component
public class DataFieldGuardImpl implements DataFieldGuard {

    /**
     * Replaced wholesale by the setter; the empty default makes canProceed return true before
     * injection.
     */
    List<DataFieldPredictor> predicators = new ArrayList<>();

    @Override
    public boolean canProceed(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
        for (DataFieldPredictor predicator : predicators) {
            // Short-circuit: later predicators are never called once one returns false.
            if (!predicator.predicate(dataFieldUpdateCmd, errors)) {
                return false;
            }
        }
        return true;
    }

    @Autowired
    public void setPredicators(List<DataFieldPredictor> predicators) {
        List<DataFieldPredictor> clonedList = new ArrayList<>(predicators);
        // Sorts by getOrder ascending, so order 0 (field-name repeat check) runs before order 1
        // and order 2 checks.
        OrderComparator.sort(clonedList);

        this.predicators = clonedList;
    }
}
