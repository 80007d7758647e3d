/*
 * Tag edit input: the creation fields plus the required id.
 */
package com.mirario.eams.system.tag.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TagUpdateCommand extends TagSaveCommand {

    @NotNull
    private Long id;

}
