/*
 * One family member: name, relation and contact details, serializable together with its nested
 * ContactInfoCommand.
 */
package com.mirario.eams.system.person.app.command;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 家庭成员, one element of FamilyCommand's familyMemberJSON array.
 */
@Getter
@Setter
public class FamilyMemberCommand implements Serializable {

    private static final long serialVersionUID = 4125460707227094460L;

    private String name;

    private String relation;

    /**
     * Starts as an empty object, so the contact is not null unless it is set so.
     */
    private ContactInfoCommand contactInfo = new ContactInfoCommand();

}
