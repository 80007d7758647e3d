package com.mirario.eams.system.person.domain.model;

import com.mirario.eams.infras.domain.RootI18nEntity;
import com.mirario.eams.system.basecodes.domain.model.CountryAssoc;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.basecodes.domain.model.NationAssoc;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisageAssoc;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.tag.domain.model.TagAssoc;

import java.util.Set;

import org.joda.time.LocalDate;

/**
 * 个人基础信息
 */

public interface Person extends RootI18nEntity<Person> {

    /**
     * 性别信息
     *
     * @return 性别关联对象
     */
    GenderAssoc getGenderAssoc();

    /**
     * Plain setter with no checks; unlike setIdentityCard, a null here is accepted.
     */
    void setGenderAssoc(GenderAssoc genderAssoc);

    /**
     * 国籍
     *
     * @return 国籍关联对象
     */
    CountryAssoc getCountryAssoc();

    void setCountryAssoc(CountryAssoc countryAssoc);

    /**
     * 出生日期
     *
     * @return 出生日期
     */
    LocalDate getBirthday();

    /**
     * Age is derived from this value, so changing the birthday changes getAge.
     */
    void setBirthday(LocalDate birthday);

    /**
     * 年龄
     *
     * @return 年龄
     */
    Integer getAge();

    /**
     * 政治面貌关联对象
     *
     * @return 政治面貌
     */
    PoliticalVisageAssoc getPoliticalVisageAssoc();

    void setPoliticalVisageAssoc(PoliticalVisageAssoc politicalVisageAssoc);

    /**
     * 标签
     *
     * @return 标签集合
     */
    Set<TagAssoc> getTagAssocs();

    /**
     * Replaces the whole set; on insert and update the repository writes one tag row per element.
     */
    void setTagAssocs(Set<TagAssoc> tagAssocs);

    /**
     * getIdCardTypeAssoc
     *
     * @return idCardType
     */
    IdCardTypeAssoc getIdCardTypeAssoc();

    /**
     * Sets the type alone; setIdentityCard sets the type and number together and rejects blanks.
     */
    void setIdCardTypeAssoc(IdCardTypeAssoc idCardTypeAssoc);

    /**
     * getIdCardNumber
     *
     * @return idCardNumber
     */
    String getIdCardNumber();

    void setIdCardNumber(String idCardNumber);

    /**
     * getContactInfo
     *
     * @return contactInfo
     */
    ContactInfo getContactInfo();

    void setContactInfo(ContactInfo contactInfo);

    /**
     * getNationAssoc
     *
     * @return nation
     */
    NationAssoc getNationAssoc();

    /**
     * Nation and country are separate associations.
     */
    void setNationAssoc(NationAssoc nation);

    /**
     * 一寸照片关联信息
     *
     * @return portraitAssoc
     */
    FileInfoAssoc getPortraitAssoc();
    
    /**
     * When a person is deleted, the repository collects this file ID and publishes a file delete
     * event for it.
     */
    void setPortraitAssoc(FileInfoAssoc portraitAssoc);

    /**
     * 设置IdCardType , IdCardNumber
     *
     * @param idCardType   idCardType
     * @param idCardNumber idCardNumber
     */
    void setIdentityCard(IdCardTypeAssoc idCardType, String idCardNumber);

    /**
     * 代码
     *
     * @return 代码
     */
    String getCode();

    /**
     * 代码
     *
     * @param code 代码
     */
    void setCode(String code);
}
