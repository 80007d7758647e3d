/*
 * Turns announcements into search view models through the DeepViewModelFactory base, which gets
 * the repository and the target class from the two overrides. Its assembleProperty step attaches
 * roles through DeepVmAssembleHelper using three functions. The first reads each announcement's
 * role association, the second has the role view model factory build role view models, and the
 * third sets a role view model on a search view model.
 */
package com.mirario.eams.system.announcement.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.announcement.app.viewmodel.AnnouncementSearchVm;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementRepository;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.role.app.viewmodel.factory.RoleVmFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AnnouncementSearchVmFactoryImpl extends DeepViewModelFactory<Announcement, AnnouncementAssoc, AnnouncementSearchVm>
implements AnnouncementSearchVmFactory {
	@Autowired
	protected AnnouncementRepository announcementRepository;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	
	@Autowired
	protected RoleVmFactory roleVmFactory;
	@Override
    public RootEntityRepository<Announcement, AnnouncementAssoc> getRepository() {
        return announcementRepository;
    }

	@Override
	public Class<AnnouncementSearchVm> getVmClass() {
		return AnnouncementSearchVm.class;
	}

	/**
	 * The role factory is handed a set of associations rather than one at a time. The setter
	 * lambda then receives a search view model paired with its role view model and stores it in
	 * the role field.
	 */
	@Override
    protected void assembleProperty(List<Announcement> domainObjectList, List<AnnouncementSearchVm> deepVmList) {
        DeepVmAssembleHelper.assembleSinglePropertyVm(
        		domainObjectList,
                deepVmList,
                model -> model.getRoleAssoc(),
                propertyAssocSet -> roleVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setRole(propertyVm)
        );
    }
}
