package com.mirario.eams.system.moduleemailaddress.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of a module's email address list: the data item (department or custom entry), its display
 * name and its address.
 */
@Getter
@Setter
public class ModuleEmailAddressSearchVm extends RootDto {

    private static final long serialVersionUID = 8012350219441637042L;

    private BizTypeVm bizType;

    private String module;

    private String type;

    private String data;

    /**
     * This is the display text; data keeps the raw value, such as a department id.
     */
    private String dataName;

    private String email;

}
