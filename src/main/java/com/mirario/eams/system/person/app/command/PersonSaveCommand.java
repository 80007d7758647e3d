/*
 * Form data for creating a staff member, checked by Bean Validation. PersonTransactionServiceImpl
 * saves the portrait through FileInfoApp and maps the remaining fields onto a new Person.
 * PersonUpdateCommand extends this class, so every field and constraint here also applies to
 * updates.
 */
package com.mirario.eams.system.person.app.command;

import com.mirario.eams.system.basecodes.domain.model.CountryAssoc;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.basecodes.domain.model.NationAssoc;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisageAssoc;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.joda.time.LocalDate;
import org.springframework.format.annotation.DateTimeFormat;

/*
* 新增教工
* */
public class PersonSaveCommand {

    @NotNull
    private String code;

    @NotNull
    private String nameZh;
    private String nameEn;
    private GenderAssoc genderAssoc;

    /**
     * Text such as "1985-03-07" binds to a Joda LocalDate under this pattern, while other layouts
     * fail to bind.
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private LocalDate birthday;
    private String idCardNumber;
    private IdCardTypeAssoc idCardTypeAssoc;
    private NationAssoc nationAssoc;

    /**
     * Starts as an empty instance, so cascaded validation and mapping find a non-null object
     * unless a caller sets it to null.
     */
    @Valid
    private ContactInfoCommand contactInfo = new ContactInfoCommand();

    private PoliticalVisageAssoc politicalVisageAssoc;

    /**
     * Has no default. Cascaded validation skips a null portrait, and
     * PersonTransactionServiceImpl.executeUpdate leaves the stored portrait alone when it is null,
     * while executeSave passes it to fileInfoApp as is.
     */
    @Valid
    private PersonPortraitCommand portrait;

    private CountryAssoc countryAssoc;

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public GenderAssoc getGenderAssoc() {
        return genderAssoc;
    }

    public void setGenderAssoc(GenderAssoc genderAssoc) {
        this.genderAssoc = genderAssoc;
    }

    public LocalDate getBirthday() {
        return birthday;
    }

    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public IdCardTypeAssoc getIdCardTypeAssoc() {
        return idCardTypeAssoc;
    }

    public void setIdCardTypeAssoc(IdCardTypeAssoc idCardTypeAssoc) {
        this.idCardTypeAssoc = idCardTypeAssoc;
    }

    public NationAssoc getNationAssoc() {
        return nationAssoc;
    }

    public void setNationAssoc(NationAssoc nationAssoc) {
        this.nationAssoc = nationAssoc;
    }

    public ContactInfoCommand getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfoCommand contactInfo) {
        this.contactInfo = contactInfo;
    }

    public PoliticalVisageAssoc getPoliticalVisageAssoc() {
        return politicalVisageAssoc;
    }

    public void setPoliticalVisageAssoc(PoliticalVisageAssoc politicalVisageAssoc) {
        this.politicalVisageAssoc = politicalVisageAssoc;
    }

    public PersonPortraitCommand getPortrait() {
        return portrait;
    }

    public void setPortrait(PersonPortraitCommand portrait) {
        this.portrait = portrait;
    }

    public CountryAssoc getCountryAssoc() {
        return countryAssoc;
    }

    public void setCountryAssoc(CountryAssoc countryAssoc) {
        this.countryAssoc = countryAssoc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
