/*
 * Extends PersonVm with a native-place country, contact details, family information and a portrait
 * as a file view model, held in plain fields with getters and setters that view factories fill in.
 */
package com.mirario.eams.system.person.app.viewmodel;

import com.mirario.eams.system.basecodes.domain.model.Country;
import com.mirario.eams.system.fileinfo.app.viewmodel.FileInfoVm;
import com.mirario.eams.system.person.domain.model.ContactInfo;
import com.mirario.eams.system.person.domain.model.Family;

public class PersonDeepVm extends PersonVm {

	private static final long serialVersionUID = 3297174704796056859L;
	// 原生籍贯
    private Country country;
    // 联系方式
    private ContactInfo contactInfo = new ContactInfo();
    // 家庭基本信息
    private Family family = new Family();
    // 图片
    private FileInfoVm portrait;

    /**
     * contactInfo and family start as empty objects rather than null; PersonDeepVmFactoryImpl
     * copies family data into the object this getter returns, so passing null to setFamily would
     * leave it nothing to copy into.
     */
    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public FileInfoVm getPortrait() {
        return portrait;
    }

    public void setPortrait(FileInfoVm portrait) {
        this.portrait = portrait;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

	public ContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(ContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

}
