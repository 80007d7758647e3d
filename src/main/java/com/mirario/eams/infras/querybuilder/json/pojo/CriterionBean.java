/*
 * Marker type for query criterion beans that adds nothing beyond Serializable.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;

public interface CriterionBean extends Serializable {
}
