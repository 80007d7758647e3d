/*
 * Person data for views: code, ID card number, birthday and four base codes, with the names from
 * the base class.
 */
package com.mirario.eams.system.person.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nDto;
import com.mirario.eams.system.basecodes.domain.model.Gender;
import com.mirario.eams.system.basecodes.domain.model.IdCardType;
import com.mirario.eams.system.basecodes.domain.model.Nation;
import com.mirario.eams.system.basecodes.domain.model.PoliticalVisage;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * 人员视图模型: the person's own fields and its base codes, filled by the factories.
 */
@Getter
@Setter
public class PersonVm extends RootI18nDto {

    private static final long serialVersionUID = 7427013390213245166L;

    private String code;

    private String idCardNumber;

    /**
     * A Joda date with no time or zone.
     */
    private LocalDate birthday;

    /**
     * These four fields hold base-code objects rather than their codes as text.
     */
    private Gender gender;

    private IdCardType idCardType;

    private Nation nation;

    private PoliticalVisage politicalVisage;

}
