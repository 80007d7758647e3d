package com.mirario.eams.system.moduleemailaddress.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.repo.ModuleEmailAddressRepository;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Mail address a module sends to for one biz type; type and data say whom it stands for, e.g. a
 * department id.
 */
@Getter
@Setter
public class ModuleEmailAddressModel extends RootModel implements ModuleEmailAddress {

    private static final long serialVersionUID = 8794424040373437337L;

    private BizTypeAssoc bizTypeAssoc;
    private String module;
    private String type;
    private String data;
    private String email;

    /**
     * With no getter and transient, the repository is neither a bean property nor serialized.
     */
    @Getter(AccessLevel.NONE)
    protected transient ModuleEmailAddressRepository moduleEmailAddressRepository;

    @Override
    public void saveOrUpdate() {
        // One call covers both new and existing rows; the repository must be set first.
        moduleEmailAddressRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // The persisted check runs before the repository call.
        assertPersisted();
        moduleEmailAddressRepository.delete(this);
    }
}
