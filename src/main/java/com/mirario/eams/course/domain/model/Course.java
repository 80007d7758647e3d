/*
 * Defines a course as a root entity that can be persisted. It has year, batch, name, credit, cid,
 * teacher name and teacher id, and user name, all held as strings. Add time is the only non-string
 * property.
 */
package com.mirario.eams.course.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import java.time.LocalDateTime;

public interface Course extends PersistableEntity, RootEntity<Course> {

    String getYears();

    void setYears(String years);

    String getBatch();

    void setBatch(String batch);

    String getName();

    void setName(String name);

    String getCredit();

    void setCredit(String credit);

    String getCid();

    void setCid(String cid);

    String getTeachname();

    void setTeachname(String teachname);

    String getTeachid();

    void setTeachid(String teachid);

    /**
     * A LocalDateTime, so it carries no time zone or offset.
     */
    LocalDateTime getAddTime();

    void setAddTime(LocalDateTime addTime);

    String getUserName();

    void setUserName(String userName);
}
