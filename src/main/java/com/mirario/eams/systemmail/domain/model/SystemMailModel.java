/*
 * Domain model of one recorded system mail, with the same fields as its view model. saveOrUpdate
 * and delete do nothing themselves but hand this object to the repository field, so that field has
 * to be set before either is called; a model built without it fails on the first save or delete.
 */
package com.mirario.eams.systemmail.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;

import org.joda.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Persists itself through the repository that SystemMailRepositoryImpl wires in.
 */
@Getter
@Setter
public class SystemMailModel extends RootModel implements SystemMail {

    private static final long serialVersionUID = -1706424961513470307L;

    private BizTypeAssoc bizTypeAssoc;
    private String module;
    private String from;
    private String fromPersonal;
    private boolean success;
    private LocalDateTime sendDateTime;
    private Letter letter;
    private String exceptionMessage;
    private String stackTrace;

    /**
     * transient keeps the repository out of serialization, and AccessLevel.NONE keeps it from
     * being exposed as a property through a getter.
     */
    @Getter(AccessLevel.NONE)
    protected transient SystemMailRepository systemMailRepository;

    @Override
    public void saveOrUpdate() {
        systemMailRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        assertPersisted();
        systemMailRepository.delete(this);
    }
}
