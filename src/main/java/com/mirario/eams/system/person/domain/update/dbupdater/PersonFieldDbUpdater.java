/*
 * Contract for persisting one person field change, chosen by field key.
 */
package com.mirario.eams.system.person.domain.update.dbupdater;

public interface PersonFieldDbUpdater {
	
	void doUpdate(PersonFieldUpdateGroup personFieldUpdateGroup);
	
	boolean matches(String fieldKey);
}
