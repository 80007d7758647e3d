package com.mirario.eams.system.person.app.command;

/**
 * Person data that updates the person with personId, or creates a new person when personId is
 * null.
 */
public class PersonSaveOrUpdateCmd extends PersonSaveCommand {

    private Long personId;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }
}
