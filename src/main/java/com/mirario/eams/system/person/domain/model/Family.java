/*
 * Embedded family record that starts with an empty ContactInfo and an empty member set, so callers
 * can fill both without null checks.
 */
package com.mirario.eams.system.person.domain.model;

import com.mirario.eams.infras.domain.EmbeddedObject;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 家庭信息 of a person: the family's contact info and its members.
 */
@Getter
@Setter
@NoArgsConstructor
public class Family implements EmbeddedObject {

    private static final long serialVersionUID = -6360624770009616961L;

    private PersonAssoc personAssoc;
    private ContactInfo contactInfo = new ContactInfo();
    /**
     * FamilyMember's generated equals decides which entries count as duplicates here.
     */
    private Set<FamilyMember> members = new HashSet<>();

    public Family(PersonAssoc personAssoc) {
        this.personAssoc = personAssoc;
    }
}
