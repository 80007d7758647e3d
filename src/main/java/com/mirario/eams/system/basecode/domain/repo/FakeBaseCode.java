/*
 * Concrete, otherwise empty BaseCode subtype that the generic mapper fills before mapping.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class FakeBaseCode extends BaseCode {

    private static final long serialVersionUID = -8297734877877507898L;
}
