/*
 * Holds a person's base data in memory as plain fields behind the Person interface. Contact info
 * and the tag set start as empty objects, so callers can use them at once; the repository adds
 * loaded tags to that set and reads it when it writes tag rows. Age is not stored but worked out
 * from the birthday on each call. setIdentityCard sets card type and number together, and only
 * after it has checked both.
 */
package com.mirario.eams.system.person.domain.model;

import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.system.basecodes.domain.model.CountryAssoc;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.basecodes.domain.model.NationAssoc;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisageAssoc;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.tag.domain.model.TagAssoc;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.LocalDate;
import org.joda.time.Years;

public class PersonModel extends RootI18nModel implements Person {

    private static final long serialVersionUID = -636555998793094774L;

    private GenderAssoc genderAssoc;
    private NationAssoc nationAssoc;
    private CountryAssoc countryAssoc;
    private IdCardTypeAssoc idCardTypeAssoc;
    private String idCardNumber;
    private LocalDate birthday;

    /**
     * Starts non-null so callers can read or fill it directly, though setContactInfo can still
     * replace it with null.
     */
    private ContactInfo contactInfo = new ContactInfo();
    private PoliticalVisageAssoc politicalVisageAssoc;
    /**
     * Kept mutable because PersonRepositoryImpl.assembleCollectionProperty adds loaded tags to
     * this set and insert and update loop over it, so it must not be null when those run.
     */
    private Set<TagAssoc> tagAssocs = new HashSet<>();
    private FileInfoAssoc portraitAssoc;
    /**
     * 代码
     */
    private String code;

    /**
     * 性别类别
     */
    @Override
    public GenderAssoc getGenderAssoc() {
        return genderAssoc;
    }

    @Override
    public void setGenderAssoc(GenderAssoc genderAssoc) {
        this.genderAssoc = genderAssoc;
    }

    /**
     * 国籍
     */
    @Override
    public CountryAssoc getCountryAssoc() {
        return countryAssoc;
    }

    @Override
    public void setCountryAssoc(CountryAssoc countryAssoc) {
        this.countryAssoc = countryAssoc;
    }

    @Override
    public LocalDate getBirthday() {
        return birthday;
    }

    @Override
    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
    }

    /**
     * Counts whole years from the birthday to today's date in the default time zone, so someone
     * one day short of their 30th birthday gets 29. A missing birthday gives null rather than 0,
     * and the result changes over time even when no field does.
     */
    @Override
    public Integer getAge() {
        if (this.birthday == null) {
            return null;
        }
        return Years.yearsBetween(this.birthday, LocalDate.now()).getYears();
    }

    @Override
    public PoliticalVisageAssoc getPoliticalVisageAssoc() {
        return politicalVisageAssoc;
    }

    @Override
    public void setPoliticalVisageAssoc(PoliticalVisageAssoc politicalVisageAssoc) {
        this.politicalVisageAssoc = politicalVisageAssoc;
    }

    @Override
    public Set<TagAssoc> getTagAssocs() {
        return tagAssocs;
    }

    @Override
    public void setTagAssocs(Set<TagAssoc> tagAssocs) {
        this.tagAssocs = tagAssocs;
    }

    @Override
    public IdCardTypeAssoc getIdCardTypeAssoc() {
        return idCardTypeAssoc;
    }

    @Override
    public void setIdCardTypeAssoc(IdCardTypeAssoc idCardTypeAssoc) {
        this.idCardTypeAssoc = idCardTypeAssoc;
    }

    @Override
    public String getIdCardNumber() {
        return idCardNumber;
    }

    @Override
    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    @Override
    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    @Override
    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Override
    public NationAssoc getNationAssoc() {
        return nationAssoc;
    }

    @Override
    public void setNationAssoc(NationAssoc nationAssoc) {
        this.nationAssoc = nationAssoc;
    }

    @Override
    public FileInfoAssoc getPortraitAssoc() {
        return portraitAssoc;
    }

    @Override
    public void setPortraitAssoc(FileInfoAssoc portraitAssoc) {
        this.portraitAssoc = portraitAssoc;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Checks both arguments before assigning either, so a rejected call leaves the old type and
     * number in place. A number that is blank after trimming, such as "   ", is rejected, but an
     * accepted number is stored untrimmed, so " A1 " keeps its spaces. The separate setters do no
     * such checks.
     */
    @Override
    public void setIdentityCard(IdCardTypeAssoc idCardType, String idCardNumber) {
        if (idCardType == null) {
            throw new IllegalArgumentException("idCardType is null");
        }
        if (idCardNumber == null || "".equals(idCardNumber.trim())) {
            throw new IllegalArgumentException("idCardNumber is blank");
        }
        this.idCardTypeAssoc = idCardType;
        this.idCardNumber = idCardNumber;
    }
}
