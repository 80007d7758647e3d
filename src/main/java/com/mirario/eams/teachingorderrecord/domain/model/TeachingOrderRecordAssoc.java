/*
 * Id-only reference to a TeachingOrderRecord; teaching orders hold it, and order deletion and
 * queries take it.
 */
package com.mirario.eams.teachingorderrecord.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TeachingOrderRecordAssoc extends AssociationBase implements Association<TeachingOrderRecord> {

    public TeachingOrderRecordAssoc(Long id) {
        super(id);
    }

}
