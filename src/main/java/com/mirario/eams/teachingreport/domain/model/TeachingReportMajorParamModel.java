/*
 * Holds one key and value for a per-major report module, with the same shape and write path as the
 * per-college model. saveOrUpdate uses the repository passed to setTeachingReportMajorRepository
 * and throws NullPointerException if that was never called.
 */
package com.mirario.eams.teachingreport.domain.model;

import com.mirario.eams.teachingreport.domain.repo.TeachingReportMajorRepository;

import org.springframework.core.convert.support.DefaultConversionService;

/**
 * A stored SQL (value) of one key of a per-major report module; saved by merge on (module, key).
 */
@SuppressWarnings("serial")
public class TeachingReportMajorParamModel implements TeachingReportMajorParam {

    protected String module;

    protected String key;

    protected String value;

    /**
     * Left out of serialization by transient; after a deserialized copy is made, the setter must
     * be called again.
     */
    protected transient TeachingReportMajorRepository teachingReportMajorRepository;

    public void saveOrUpdate() {
        // No check of module, key or value happens here; the repository gets the model exactly as
        // it was filled.
        teachingReportMajorRepository.insertOrUpdate(this);
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Converts the text value on each call: "true" with Boolean.class gives true, and an
     * unconvertible value throws ConversionFailedException rather than returning null.
     */
    public <T> T getTypedValue(Class<T> type) {
        return DefaultConversionService.getSharedInstance().convert(value, type);
    }

    public void setTeachingReportMajorRepository(TeachingReportMajorRepository teachingReportMajorRepository) {
        this.teachingReportMajorRepository = teachingReportMajorRepository;
    }
}
