/*
 * Binds family data: nested contact info validated through @Valid, and a member list sent as a
 * JSON string that fastjson parses only when getMembers is called.
 */
package com.mirario.eams.system.person.app.command;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;

public class FamilyCommand implements Serializable{

	private static final long serialVersionUID = 7662877283840921861L;
	
	@Valid
	private ContactInfoCommand familyContactInfo = new ContactInfoCommand();
	
	private String familyMemberJSON;
	
	public Set<FamilyMemberCommand> getMembers() {
		// Null, empty or whitespace-only JSON gives an immutable empty set.
		if ( StringUtils.isBlank(familyMemberJSON) ) {
            return Collections.emptySet();
        }
        // Each call parses again into a fresh set, and malformed JSON makes fastjson throw.
        return new HashSet<>(JSON.parseArray(familyMemberJSON,FamilyMemberCommand.class));
	}

	public ContactInfoCommand getFamilyContactInfo() {
		return familyContactInfo;
	}

	public void setFamilyContactInfo(ContactInfoCommand familyContactInfo) {
		this.familyContactInfo = familyContactInfo;
	}

	public String getFamilyMemberJSON() {
		return familyMemberJSON;
	}

	public void setFamilyMemberJSON(String familyMemberJSON) {
		this.familyMemberJSON = familyMemberJSON;
	}
	
}
