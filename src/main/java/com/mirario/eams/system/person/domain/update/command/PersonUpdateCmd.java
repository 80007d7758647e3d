/*
 * Describes a pending update to one person: setters take a proposed new value per field, and
 * getUpdateFields reports what changed. In PersonUpdateCmdModel each setter compares the value
 * with a snapshot of the person and keeps only differing fields, keyed by their
 * PersonFieldConstants entry. Callers therefore set values first and read the update fields
 * afterwards.
 */
package com.mirario.eams.system.person.domain.update.command;

import com.mirario.eams.system.basecodes.domain.model.CountryAssoc;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.basecodes.domain.model.NationAssoc;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisageAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.update.PersonUpdateField;

import java.util.Set;

import org.joda.time.LocalDate;

public interface PersonUpdateCmd {

    PersonAssoc getPersonAssoc();

    /**
     * Reflects only the setters called so far; fields never set are absent.
     */
    Set<PersonUpdateField> getUpdateFields();

    void setNameZh(String nameZh);

    void setNameEn(String nameEn);

    void setGenderAssoc(GenderAssoc genderAssoc);

    void setCountryAssoc(CountryAssoc countryAssoc);

    void setBirthday(LocalDate birthday);

    void setPoliticalVisageAssoc(PoliticalVisageAssoc politicalVisageAssoc);

    void setIdCardTypeAssoc(IdCardTypeAssoc idCardTypeAssoc);

    void setIdCardNumber(String idCardNumber);

    void setNationAssoc(NationAssoc nationAssoc);

    void setEmail(String email);

    void setTelephone(String telephone);

    void setMobile(String mobile);

    void setAddress(String address);

    void setPostcode(String postcode);

    void setQq(String qq);

    void setWechat(String wechat);
}
