/*
 * Concrete serializable DTO reusing BaseRootModel's state to satisfy BaseRootEntity, adding no
 * members.
 */
package com.mirario.eams.infras.dto;

import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.domain.BaseRootModel;

public class RootDto extends BaseRootModel implements Dto, BaseRootEntity {

    private static final long serialVersionUID = -4072849475338830818L;

}
