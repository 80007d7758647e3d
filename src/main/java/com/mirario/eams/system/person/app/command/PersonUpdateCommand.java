/*
 * Adds to the creation fields the required id of the person to change, which executeUpdate uses to
 * load the record, and an optional portraitId.
 */
package com.mirario.eams.system.person.app.command;

import javax.validation.constraints.NotNull;

/*
* 编辑教工
* */
public class PersonUpdateCommand extends PersonSaveCommand {

    @NotNull
    private Long id;

    private Long portraitId;

    public Long getPortraitId() {
        return portraitId;
    }

    public void setPortraitId(Long portraitId) {
        this.portraitId = portraitId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
