/*
 * Spring application event that hands listeners the set of file record ids it was built with; only
 * the public constructor, which takes the ids, can be called from outside.
 */
package com.mirario.eams.system.fileinfo.event;

import java.util.HashSet;
import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class FileDeleteEvent extends ApplicationEvent{

    private static final long serialVersionUID = -6779482754088024364L;

    private Set<Long> ids = new HashSet<Long>();

    private FileDeleteEvent(Object source) {
        super(source);
    }



    public FileDeleteEvent(Object source,Set<Long> ids) {
        super(source);
        // Stores the caller's set itself, so a null argument makes getIds return null.
        this.ids = ids;
    }



    public Set<Long> getIds() {
        return ids;
    }
}
