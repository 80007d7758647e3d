/*
 * Contact details as forms post them; it is serializable so it can sit inside serializable
 * commands such as FamilyMemberCommand.
 */
package com.mirario.eams.system.person.app.command;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 联系方式: the ContactInfo fields as the forms post them.
 */
@Getter
@Setter
public class ContactInfoCommand implements Serializable {

    private static final long serialVersionUID = -1577283405386512434L;

    private String email;

    private String telephone;

    private String mobile;

    private String address;

    private String postcode;

    private String qq;

    private String wechat;

}
