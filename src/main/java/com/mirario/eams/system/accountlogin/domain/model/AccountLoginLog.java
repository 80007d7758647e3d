package com.mirario.eams.system.accountlogin.domain.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One login of an account: when, from which IP and with which user agent; kept in Redis as JSON.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AccountLoginLog implements Dto {

    private static final long serialVersionUID = -6505012949573306938L;

    private AccountAssoc accountAssoc;

    /**
     * JSON keeps whole seconds in this pattern, so any finer precision is lost when the value is
     * stored.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime loginDateTime;

    private String loginIp;

    private String loginUa;

}
