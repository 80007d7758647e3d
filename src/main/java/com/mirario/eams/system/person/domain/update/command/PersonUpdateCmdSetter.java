/*
 * Applies a field value, given as a string key and a string value, to a PersonUpdateCmd by
 * choosing the typed setter for that key. Plain text fields pass the string unchanged. Association
 * fields turn a blank value into null and otherwise parse it as a long id, and the birthday is
 * parsed with a year-month-day pattern. Each call touches exactly one field, so callers invoke it
 * once per key before reading the command's update fields.
 */
package com.mirario.eams.system.person.domain.update.command;

import com.mirario.eams.system.basecodes.domain.model.CountryAssoc;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.basecodes.domain.model.NationAssoc;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisageAssoc;
import com.mirario.eams.system.person.domain.update.PersonFieldConstants;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.stereotype.Component;

@Component
public class PersonUpdateCmdSetter {

    public void addFieldNewValueToUpdateCmd(String fieldKey, String value, PersonUpdateCmd personUpdateCmd) {
        String DATE_PATTERN = "yyyy-MM-dd";
        // parseLocalDate throws IllegalArgumentException when a non-blank birthday value does not
        // match this pattern.
        DateTimeFormatter dtf = DateTimeFormat.forPattern(DATE_PATTERN);// 日期格式化类
        // A null key makes the String switch throw NullPointerException.
        switch (fieldKey) {
            case PersonFieldConstants.NAME_ZH:
                // Text values are passed as given, so with PersonUpdateCmdModel an empty string
                // against a null snapshot value is recorded as a change.
                personUpdateCmd.setNameZh(value);
                break;
            case PersonFieldConstants.NAME_EN:
                personUpdateCmd.setNameEn(value);
                break;
            case PersonFieldConstants.GENDER_ASSOC:
                // A blank value clears the association; otherwise the text must be a long, e.g.
                // "12" becomes GenderAssoc(12), while "abc" throws NumberFormatException.
                personUpdateCmd.setGenderAssoc(StringUtils.isBlank(value) ? null : new GenderAssoc(Long.parseLong(value)));
                break;
            case PersonFieldConstants.NATION_ASSOC:
                personUpdateCmd.setNationAssoc(StringUtils.isBlank(value) ? null : new NationAssoc(Long.parseLong(value)));
                break;
            case PersonFieldConstants.COUNTRY_ASSOC:
                personUpdateCmd.setCountryAssoc(StringUtils.isBlank(value) ? null : new CountryAssoc(Long.parseLong(value)));
                break;
            case PersonFieldConstants.ID_CARD_TYPE_ASSOC:
                personUpdateCmd.setIdCardTypeAssoc(StringUtils.isBlank(value) ? null : new IdCardTypeAssoc(Long.parseLong(value)));
                break;
            case PersonFieldConstants.POLITICAL_VISAGE_ASSOC:
                personUpdateCmd.setPoliticalVisageAssoc(StringUtils.isBlank(value) ? null : new PoliticalVisageAssoc(Long.parseLong(value)));
                break;
            case PersonFieldConstants.ID_CARD_NUMBER:
                personUpdateCmd.setIdCardNumber(value);
                break;
            case PersonFieldConstants.BIRTHDAY:
                personUpdateCmd.setBirthday(StringUtils.isBlank(value) ? null : dtf.parseLocalDate(value));
                break;
            case PersonFieldConstants.EMAIL:
                personUpdateCmd.setEmail(value);
                break;
            case PersonFieldConstants.TELEPHONE:
                personUpdateCmd.setTelephone(value);
                break;
            case PersonFieldConstants.MOBILE:
                personUpdateCmd.setMobile(value);
                break;
            case PersonFieldConstants.ADDRESS:
                personUpdateCmd.setAddress(value);
                break;
            case PersonFieldConstants.POSTCODE:
                personUpdateCmd.setPostcode(value);
                break;
            case PersonFieldConstants.QQ:
                personUpdateCmd.setQq(value);
                break;
            case PersonFieldConstants.WECHAT:
                personUpdateCmd.setWechat(value);
                break;
            default:
                // An unknown key fails with a RuntimeException naming the key, and no setter is
                // called.
                throw new RuntimeException("未找到" + fieldKey + "对应的设值方法");
        }
    }

}
