/*
 * Declares the proposal-record operations the web layer calls: data maps for the index, search,
 * new, edit and info pages, plain save, update and delete, and spreadsheet imports that report
 * problems as messages.
 */
package com.mirario.eams.proposalrecord.app;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.proposalrecord.app.command.ProposalRecordSaveCmd;
import com.mirario.eams.proposalrecord.app.command.ProposalRecordUpdateCmd;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordQueryCmd;

import java.util.List;
import java.util.Map;

public interface ProposalRecordApp {

    Map<String, Object> getIndexPageDatum();

    Map<String, Object> getSearchPageDatum(ProposalRecordQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum();

    Map<String, Object> getEditPageDatum(ProposalRecordAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(ProposalRecordAssoc modelAssoc);

    void executeSave(ProposalRecordSaveCmd saveCmd);

    void executeUpdate(ProposalRecordUpdateCmd updateCmd);

    void executeDelete(ProposalRecordAssoc[] modelAssocs);

    /**
     * Returns the problems found in the upload. An empty list means the record and its rows were
     * stored.
     */
    List<ExcelImportResultMessage> importSave(ProposalRecordSaveCmd saveCmd);

    /**
     * Parses the upload again for an existing record and replaces that record's rows. Returns its
     * problems the same way importSave does.
     */
    List<ExcelImportResultMessage> reImport(ProposalRecordUpdateCmd updateCmd);

    /**
     * True when the query matches no record.
     */
    boolean checkYearsMonth(ProposalRecordQueryCmd queryCmd);
    
}
