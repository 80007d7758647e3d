/*
 * Value object for one party's contact channels, all plain strings; Lombok generates the
 * accessors, the no-arg constructor and field-by-field equals and hashCode, so two instances
 * holding the same seven values compare equal.
 */
package com.mirario.eams.system.person.domain.model;

import com.mirario.eams.infras.domain.EmbeddedObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 联系方式
 */
@Getter
@Setter
@NoArgsConstructor
@EqualsAndHashCode
public class ContactInfo implements EmbeddedObject {

    private static final long serialVersionUID = -4907394744416522174L;

    private String email;
    private String telephone;
    private String mobile;
    private String address;
    private String postcode;
    private String qq;
    private String wechat;

    /**
     * Takes every field in declaration order; nothing is checked, so any argument may be null.
     */
    public ContactInfo(String email, String telephone, String mobile, String address, String postcode, String qq,
                       String wechat) {
        this.email = email;
        this.telephone = telephone;
        this.mobile = mobile;
        this.address = address;
        this.postcode = postcode;
        this.qq = qq;
        this.wechat = wechat;
    }
}
