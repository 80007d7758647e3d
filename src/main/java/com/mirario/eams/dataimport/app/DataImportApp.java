/*
 * Contract for importing a spreadsheet into the warehouse while reporting progress, then reading
 * back or downloading the messages from that import, plus adding the system columns to a table's
 * field list.
 */
package com.mirario.eams.dataimport.app;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.infras.progressbar.ProgressBar;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface DataImportApp {

    void importData(ProgressBar progressBar, ImportDataCmd importDataCmd, AccountAssoc accountAssoc, InputStream inputStream);

    Map<String, Object> getImportResult();

    void exportResult(OutputStream outputStream);
    
    List<DataField> addDataFields(List<DataField> dataFields);
}
