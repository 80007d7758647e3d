package com.mirario.eams.coursequality.app.command;

/**
 * Edited course quality row; the id binds from the path.
 */
public class CourseQualityUpdateCmd extends CourseQualitySaveCmd {

    /**
     * Boxed, so an id that was never bound stays null rather than zero.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
