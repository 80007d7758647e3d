/*
 * Reference to a Tag by id alone. It serves as the association type of TagRepository's root-entity
 * repository.
 */
package com.mirario.eams.system.tag.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TagAssoc extends AssociationBase implements Association<Tag> {

    private static final long serialVersionUID = -4330561229542107830L;

    public TagAssoc(Long id) {
        super(id);
    }
}
