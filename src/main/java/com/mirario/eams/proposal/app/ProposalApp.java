/*
 * Declares the proposal operations used by the application layer: methods returning maps of named
 * values for the index, search, new, edit and info pages, and commands that save, update or
 * batch-delete proposals.
 */
package com.mirario.eams.proposal.app;

import com.mirario.eams.proposal.app.command.ProposalSaveCmd;
import com.mirario.eams.proposal.app.command.ProposalUpdateCmd;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;
import com.mirario.eams.proposal.domain.repo.ProposalQueryCmd;

import java.util.Map;

public interface ProposalApp {

	Map<String, Object> getIndexPageDatum();

	Map<String, Object> getSearchPageDatum(ProposalQueryCmd queryCmd);

	Map<String, Object> getNewPageDatum();

	Map<String, Object> getEditPageDatum(ProposalAssoc modelAssoc);

	Map<String, Object> getInfoPageDatum(ProposalAssoc modelAssoc);

	void executeSave(ProposalSaveCmd saveCmd);

	void executeUpdate(ProposalUpdateCmd updateCmd);

	void executeDelete(ProposalAssoc[] modelAssocs);
}
