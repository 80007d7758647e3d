/*
 * Id-only reference to an announcement, typed through Association<Announcement>.
 */
package com.mirario.eams.system.announcement.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class AnnouncementAssoc extends AssociationBase implements Association<Announcement> {
    public AnnouncementAssoc(Long id) {
        super(id);
    }
}
