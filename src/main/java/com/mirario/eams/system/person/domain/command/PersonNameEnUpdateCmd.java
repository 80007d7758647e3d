/*
 * An immutable pair of a person id and a new English name; both are set once in the constructor.
 */
package com.mirario.eams.system.person.domain.command;

/**
 * Sets the English name of one person.
 */
public class PersonNameEnUpdateCmd {

    private final Long id;

    private final String nameEn;

    public PersonNameEnUpdateCmd(Long id, String nameEn) {
        this.id = id;
        this.nameEn = nameEn;
    }

    public Long getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }
}
