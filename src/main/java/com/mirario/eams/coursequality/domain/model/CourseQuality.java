/*
 * Defines a course quality entry as a root entity that can be persisted. Besides orders, years,
 * batch, types and course attribute, it carries department code and name, course code and name,
 * teacher, jsgh, a Long score and an ext string. It points to a course quality record through an
 * association object, not a loaded object.
 */
package com.mirario.eams.coursequality.domain.model;

import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

/**
 * CourseQuality 接口.
 */
public interface CourseQuality extends PersistableEntity, RootEntity<CourseQuality> {

    /**
     * Orders and score are Long, so either can be null when unset, unlike a primitive.
     */
    Long getOrders();

    void setOrders(Long orders);

    String getYears();

    void setYears(String years);

    String getBatch();

    void setBatch(String batch);

    String getTypes();

    void setTypes(String types);

    String getCourseAttr();

    void setCourseAttr(String courseAttr);

    String getJsgh();

    void setJsgh(String jsgh);

    /**
     * The link is an association built from a Long id. CourseQualityQueryCmd can filter on the
     * same type.
     */
    CourseQualityRecordAssoc getCourseQualityRecordAssoc();

    void setCourseQualityRecordAssoc(CourseQualityRecordAssoc courseQualityRecordAssoc);

    String getDepartmentCode();

    void setDepartmentCode(String departmentCode);

    String getDepartmentName();

    void setDepartmentName(String departmentName);

    String getCourseCode();

    void setCourseCode(String courseCode);

    String getCourseName();

    void setCourseName(String courseName);

    String getTeacher();

    void setTeacher(String teacher);

    Long getScore();

    void setScore(Long score);

    String getExt();

    void setExt(String ext);
}
