package com.mirario.eams.system.menu.parameter;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The parameter strings one account keeps for one menu source, in order.
 */
@Getter
@Setter
public class MenuParameter {

    private String src;

    private AccountAssoc accountAssoc;

    /**
     * It starts empty, so callers can add to it without a null check.
     */
    private List<String> parameters = new ArrayList<>();

}
