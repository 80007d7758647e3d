/*
 * Writes one person field change to the database by mapping a dotted field key to a column name
 * through a table filled at construction. A caller checks matches with the key, then passes a
 * PersonFieldUpdateGroup to doUpdate. doUpdate converts the value with the inherited
 * convertJdbcValue and gives the column, value and target assocs to the injected
 * PersonFieldUpdateService.
 */
package com.mirario.eams.system.person.domain.update.dbupdater;

import com.mirario.eams.system.commonupdate.AbstractFieldDbUpdater;
import com.mirario.eams.system.person.domain.repo.PersonFieldUpdateService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonFieldDbUpdaterImpl extends AbstractFieldDbUpdater implements PersonFieldDbUpdater {
	
	protected PersonFieldUpdateService personFieldUpdateService;
	
	/**
	 * Keys not listed here make matches return false and getColumnName return null.
	 */
	protected Map<String, String> fieldKey2columnNameMap = new HashMap<>();
	
	public PersonFieldDbUpdaterImpl() {
		super();
		// The map field is initialised before this constructor body runs, so init can fill it
		// here.
		init();
	}
	
	@Override
	public void doUpdate(PersonFieldUpdateGroup personFieldUpdateGroup) {
		Object newValue = convertJdbcValue(personFieldUpdateGroup.getNewValue());
		// A key without a table entry yields a null column, so check matches before calling
		// doUpdate.
		String columnName = getColumnName(personFieldUpdateGroup.getFieldKey());
		// The service comes from setter injection and is null if doUpdate runs before Spring wires
		// it.
		this.personFieldUpdateService.updateStudentField(columnName, newValue, personFieldUpdateGroup.getPersonAssocs());
	}
	
	@Override
	public boolean matches(String fieldKey) {
		return fieldKey2columnNameMap.keySet().contains(fieldKey);
	}
	
	protected void init() {
		// 个人信息
		fieldKey2columnNameMap.put("person.nameZh", "NAME_ZH");
		fieldKey2columnNameMap.put("person.nameEn", "NAME_EN");
		fieldKey2columnNameMap.put("person.genderAssoc", "GENDER_ID");
		fieldKey2columnNameMap.put("person.idCardTypeAssoc", "ID_CARD_TYPE_ID");
		fieldKey2columnNameMap.put("person.idCardNumber", "ID_CARD_NUMBER");
		fieldKey2columnNameMap.put("person.politicalVisageAssoc", "POLITICAL_VISAGE_ID");
		fieldKey2columnNameMap.put("person.birthday", "BIRTHDAY");
		fieldKey2columnNameMap.put("person.nationAssoc", "NATION_ID");
		fieldKey2columnNameMap.put("person.countryAssoc", "COUNTRY_ID");
		// 联系方式
		fieldKey2columnNameMap.put("person.contact.email", "EMAIL");
		fieldKey2columnNameMap.put("person.contact.telephone", "TELEPHONE");
		fieldKey2columnNameMap.put("person.contact.mobile", "MOBILE");
		fieldKey2columnNameMap.put("person.contact.address", "ADDRESS");
		fieldKey2columnNameMap.put("person.contact.postcode", "POSTCODE");
		fieldKey2columnNameMap.put("person.contact.qq", "QQ");
		fieldKey2columnNameMap.put("person.contact.wechat", "WECHAT");
	}
	
	protected String getColumnName(String fieldKey) {
		return fieldKey2columnNameMap.get(fieldKey);
	}
	
	@Autowired
	public void setPersonFieldUpdateService(PersonFieldUpdateService personFieldUpdateService) {
		this.personFieldUpdateService = personFieldUpdateService;
	}
}
