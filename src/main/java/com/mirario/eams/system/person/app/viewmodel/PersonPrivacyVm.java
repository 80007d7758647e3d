package com.mirario.eams.system.person.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nDto;

import lombok.Getter;
import lombok.Setter;

/**
 * A person as look-ups show it: names, code and the ID card number, which the factory masks.
 */
@Getter
@Setter
public class PersonPrivacyVm extends RootI18nDto {

    private static final long serialVersionUID = -2735744931007154426L;

    /**
     * Adds only code and the ID card number to the fields of RootI18nDto.
     */
    private String code;

    private String idCardNumber;

}
