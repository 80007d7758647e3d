/*
 * Collects field changes for one person by comparing each proposed value against the Person
 * captured at construction. Every setter reads the current value from that snapshot, going through
 * getContactInfo for contact fields. It wraps key, old value and new value in a PersonUpdateField
 * and passes it to collectUpdateField. That method keeps at most one entry per field key and drops
 * entries whose new value equals the old one, so getUpdateFields returns only real differences,
 * judged by the latest call for each field.
 */
package com.mirario.eams.system.person.domain.update.command;

import com.mirario.eams.system.basecodes.domain.model.CountryAssoc;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.basecodes.domain.model.NationAssoc;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisageAssoc;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.update.PersonFieldConstants;
import com.mirario.eams.system.person.domain.update.PersonUpdateField;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.joda.time.LocalDate;

public class PersonUpdateCmdModel implements PersonUpdateCmd {

    /**
     * The person as loaded; this class only reads it, as the baseline for every comparison and as
     * the source of the id.
     */
    private final Person personSnapShot;
    /**
     * Pending changes keyed by PersonFieldConstants key, so repeating a setter replaces the
     * earlier entry instead of adding a second one.
     */
    private final Map<String, PersonUpdateField> personUpdateFieldMap = new HashMap<>();

    public PersonUpdateCmdModel(Person person) {
        this.personSnapShot = person;
    }

    @Override
    public PersonAssoc getPersonAssoc() {
        // A fresh PersonAssoc wraps the snapshot id on each call.
        return new PersonAssoc(personSnapShot.getId());
    }


    @Override
    public Set<PersonUpdateField> getUpdateFields() {
        // Copies the values into a new set so callers can change the result without touching the
        // pending map; iteration order is unspecified.
        return new HashSet<>(personUpdateFieldMap.values());
    }

    @Override
    public void setNameZh(String val) {
        // The old value comes from the snapshot, not from storage, so changes saved elsewhere
        // after construction are not seen here.
        Object oldValue = personSnapShot.getNameZh();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.NAME_ZH, oldValue, newValue));
    }

    @Override
    public void setNameEn(String val) {
        Object oldValue = personSnapShot.getNameEn();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.NAME_EN, oldValue, newValue));
    }

    @Override
    public void setGenderAssoc(GenderAssoc val) {
        Object oldValue = personSnapShot.getGenderAssoc();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.GENDER_ASSOC, oldValue, newValue));

    }

    @Override
    public void setCountryAssoc(CountryAssoc val) {
        Object oldValue = personSnapShot.getCountryAssoc();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.COUNTRY_ASSOC, oldValue, newValue));
    }

    @Override
    public void setBirthday(LocalDate val) {
        Object oldValue = personSnapShot.getBirthday();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.BIRTHDAY, oldValue, newValue));
    }

    @Override
    public void setPoliticalVisageAssoc(PoliticalVisageAssoc val) {
        Object oldValue = personSnapShot.getPoliticalVisageAssoc();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.POLITICAL_VISAGE_ASSOC, oldValue, newValue));
    }

    @Override
    public void setIdCardTypeAssoc(IdCardTypeAssoc val) {
        Object oldValue = personSnapShot.getIdCardTypeAssoc();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.ID_CARD_TYPE_ASSOC, oldValue, newValue));
    }

    @Override
    public void setIdCardNumber(String val) {
        Object oldValue = personSnapShot.getIdCardNumber();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.ID_CARD_NUMBER, oldValue, newValue));
    }

    @Override
    public void setNationAssoc(NationAssoc val) {
        Object oldValue = personSnapShot.getNationAssoc();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.NATION_ASSOC, oldValue, newValue));
    }

    @Override
    public void setEmail(String val) {
        // Contact fields chain through getContactInfo(), so these setters need that call to return
        // an object; a null would throw NullPointerException.
        Object oldValue = personSnapShot.getContactInfo().getEmail();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.EMAIL, oldValue, newValue));

    }

    @Override
    public void setTelephone(String val) {
        Object oldValue = personSnapShot.getContactInfo().getTelephone();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.TELEPHONE, oldValue, newValue));

    }

    @Override
    public void setMobile(String val) {
        Object oldValue = personSnapShot.getContactInfo().getMobile();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.MOBILE, oldValue, newValue));

    }

    @Override
    public void setAddress(String val) {
        Object oldValue = personSnapShot.getContactInfo().getAddress();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.ADDRESS, oldValue, newValue));

    }

    @Override
    public void setPostcode(String val) {
        Object oldValue = personSnapShot.getContactInfo().getPostcode();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.POSTCODE, oldValue, newValue));

    }

    @Override
    public void setQq(String val) {
        Object oldValue = personSnapShot.getContactInfo().getQq();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.QQ, oldValue, newValue));

    }

    @Override
    public void setWechat(String val) {
        Object oldValue = personSnapShot.getContactInfo().getWechat();
        Object newValue = val;
        collectUpdateField(new PersonUpdateField(PersonFieldConstants.WECHAT, oldValue, newValue));

    }

    protected void collectUpdateField(PersonUpdateField updateField) {
        // Removing first lets a later call undo an earlier one: with snapshot name X, setNameZh(Y)
        // stores an entry, and a following setNameZh(X) deletes it, leaving no nameZh change.
        personUpdateFieldMap.remove(updateField.getKey());
        // 新值与旧值对比，无变化不收集
        if (Objects.equals(updateField.getNewValue(), updateField.getOldValue())) {
            return;
        }
        personUpdateFieldMap.put(updateField.getKey(), updateField);
    }
}
