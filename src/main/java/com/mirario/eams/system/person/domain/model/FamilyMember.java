/*
 * Embedded family member whose Lombok equals and hashCode cover name, relation and contact info.
 */
package com.mirario.eams.system.person.domain.model;

import com.mirario.eams.infras.domain.EmbeddedObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 家庭成员: name, relation to the person and contact info.
 */
@Getter
@Setter
@NoArgsConstructor
@EqualsAndHashCode
public class FamilyMember implements EmbeddedObject {

    private static final long serialVersionUID = 2375016874317236307L;

    private String name;
    private String relation;
    /**
     * Starts empty, and the two-argument constructor leaves it so, letting callers set details
     * without a null check.
     */
    private ContactInfo contactInfo = new ContactInfo();

    public FamilyMember(String name, String relation) {
        this.name = name;
        this.relation = relation;
    }
}
