/*
 * Declares the factory contract that turns Announcement domain objects, with their
 * AnnouncementAssoc associations, into AnnouncementSearchVm view models.
 */
package com.mirario.eams.system.announcement.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.announcement.app.viewmodel.AnnouncementSearchVm;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;

public interface AnnouncementSearchVmFactory extends ViewModelFactory<Announcement, AnnouncementAssoc, AnnouncementSearchVm> {

}
