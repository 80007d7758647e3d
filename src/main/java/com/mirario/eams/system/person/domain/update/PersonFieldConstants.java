/*
 * Holds the string keys that name each editable person field. PersonUpdateCmdModel uses them as
 * map keys for pending changes, and PersonUpdateCmdSetter uses them as switch case labels, so they
 * must stay compile-time constants with distinct values.
 */
package com.mirario.eams.system.person.domain.update;

public class PersonFieldConstants {

    public final static String NAME_ZH = "person.nameZh";

    public final static String NAME_EN = "person.nameEn";

    public final static String GENDER_ASSOC = "person.genderAssoc";

    public final static String NATION_ASSOC = "person.nationAssoc";

    public final static String COUNTRY_ASSOC = "person.countryAssoc";

    public final static String ID_CARD_TYPE_ASSOC = "person.idCardTypeAssoc";

    public final static String ID_CARD_NUMBER = "person.idCardNumber";

    public final static String BIRTHDAY = "person.birthday";

    public final static String POLITICAL_VISAGE_ASSOC = "person.politicalVisageAssoc";

    /**
     * Keys with the person.contact prefix are read from the person's contact info rather than from
     * the person itself.
     */
    public final static String EMAIL = "person.contact.email";

    public final static String TELEPHONE = "person.contact.telephone";

    public final static String MOBILE = "person.contact.mobile";

    public final static String ADDRESS = "person.contact.address";

    public final static String POSTCODE = "person.contact.postcode";

    public final static String QQ = "person.contact.qq";

    public final static String WECHAT = "person.contact.wechat";
}
