/*
 * Holds filter values for querying DataValidator records, with Lombok generating a getter and
 * setter for every field. Most attributes appear in pairs: a plain field and a "Like" variant, and
 * the ordering value also has Gte and Lte bounds.
 */
package com.mirario.eotq.dataValidator.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DataValidatorQueryCmd extends QueryCommand {

	protected String name;
	protected String nameLike;
	protected String rule;
	protected String ruleLike;
	/**
	 * Wrapper types are used here so an unset filter stays null and can be told apart from zero.
	 */
	protected Long orderBy;
	protected Long orderByGte;
	protected Long orderByLte;
	protected String failMsg;
	protected String failMsgLike;
	protected String ruleType;
	protected String ruleTypeLike;
	protected String ruleText;
	protected String ruleTextLike;
	protected DatawarehouseAssoc datawarehouseAssoc;
	protected Integer enabled;
	/**
	 * This Like variant is an Integer, unlike the String Like fields above.
	 */
	protected Integer enabledLike;
}
