/*
 * Runs every DatawarehousePredictor bean against a data warehouse update command and reports
 * whether all of them accept it. Spring injects the predicators through the setter, which keeps a
 * copy sorted by getOrder, and canProceed walks that copy in order. The first false result ends
 * the walk, so later predicators are skipped. An empty list lets every command through.
 */
package com.mirario.eams.datawarehouse.app.app.guard;

import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseUpdateCmd;
import com.mirario.eams.datawarehouse.app.app.predicator.DatawarehousePredictor;
import com.mirario.eams.infras.validation.Errors;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.OrderComparator;
import org.springframework.stereotype.Component;

@Component
public class DatawarehouseGuardImpl implements DatawarehouseGuard {

    /**
     * Holds the sorted copy built by the setter; empty until injection happens.
     */
    List<DatawarehousePredictor> predicators = new ArrayList<>();

    @Override
    public boolean canProceed(DatawarehouseUpdateCmd datawarehouseUpdateCmd, Errors errors) {
        for (DatawarehousePredictor predicator : predicators) {
            // Any predicator returning false stops evaluation immediately.
            if (!predicator.predicate(datawarehouseUpdateCmd, errors)) {
                return false;
            }
        }
        return true;
    }

    @Autowired
    public void setPredicators(List<DatawarehousePredictor> predicators) {
        List<DatawarehousePredictor> clonedList = new ArrayList<>(predicators);
        // Sorting the copy rather than the argument leaves the injected list untouched; lower
        // getOrder values run first.
        OrderComparator.sort(clonedList);

        this.predicators = clonedList;
    }
}
