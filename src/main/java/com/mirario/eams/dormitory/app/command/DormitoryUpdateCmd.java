package com.mirario.eams.dormitory.app.command;

/**
 * Edited dormitory row; the id binds from the path.
 */
public class DormitoryUpdateCmd extends DormitorySaveCmd {

    /**
     * This stays null until bound; executeUpdate loads the row with this id.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
