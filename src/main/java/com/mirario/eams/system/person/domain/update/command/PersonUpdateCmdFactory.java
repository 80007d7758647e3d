/*
 * Turns a collection of person references into one update command per person found.
 */
package com.mirario.eams.system.person.domain.update.command;

import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Collection;
import java.util.List;

public interface PersonUpdateCmdFactory {

    List<PersonUpdateCmd> generate(Collection<PersonAssoc> personAssocs);
}
