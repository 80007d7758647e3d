package com.mirario.eams.datagather.app;

import com.mirario.eams.datawarehouseaudit.domain.repo.DataRemoveCmd;

/**
 * Removal of gathered rows from warehouse tables, together with what was recorded about them.
 */
public interface DataGatherApp {

    /**
     * Removes the given rows of the data table with their logs and Excel links; when the command
     * carries an account, only the rows that account entered.
     */
    void removeDataByIds(DataRemoveCmd dataRemoveCmd);
}
