package com.mirario.eams.indexsrules.app.command;

/**
 * The fields of a save, for the stored index rule with this id.
 */
public class IndexsRulesUpdateCmd extends IndexsRulesSaveCmd {

	/**
	 * The id picks the stored rule to update. Every other field is inherited from the save
	 * command.
	 */
	protected Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
