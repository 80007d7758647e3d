/*
 * Declares the factory contract that turns Announcement domain objects, with their
 * AnnouncementAssoc associations, into AnnouncementInfoVm view models.
 */
package com.mirario.eams.system.announcement.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.announcement.app.viewmodel.AnnouncementInfoVm;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;

public interface AnnouncementInfoVmFactory extends ViewModelFactory<Announcement, AnnouncementAssoc, AnnouncementInfoVm> {

}
