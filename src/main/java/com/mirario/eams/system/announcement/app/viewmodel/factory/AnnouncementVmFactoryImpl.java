/*
 * Produces flat announcement view models through ShallowViewModelFactory, supplying only the
 * announcement repository and the AnnouncementVm class. Unlike the search and info factories, it
 * assembles no role and sets no nested view models.
 */
package com.mirario.eams.system.announcement.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.announcement.app.viewmodel.AnnouncementVm;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AnnouncementVmFactoryImpl
	extends ShallowViewModelFactory<Announcement, AnnouncementAssoc, AnnouncementVm>
	implements AnnouncementVmFactory{
	@Autowired
	protected AnnouncementRepository announcementRepository;
	
	/**
	 * Same injected repository type as the deep factories, so all three announcement factories
	 * read from one source.
	 */
	@Override
    public RootEntityRepository<Announcement, AnnouncementAssoc> getRepository() {
        return announcementRepository;
    }

	@Override
	public Class<AnnouncementVm> getVmClass() {
		return AnnouncementVm.class;
	}

}
