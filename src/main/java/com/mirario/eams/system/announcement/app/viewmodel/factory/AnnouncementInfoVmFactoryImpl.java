/*
 * Builds info view models by first calling the search view model factory, which already assembles
 * each announcement's role. It then copies each search view model into an AnnouncementInfoVm with
 * the inherited mapper. The repository and target class are supplied to the DeepViewModelFactory
 * base through the two overrides. The assembleProperty hook runs last but adds nothing, so each
 * info view model carries only what the mapper copied from its search counterpart.
 */
package com.mirario.eams.system.announcement.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.announcement.app.viewmodel.AnnouncementInfoVm;
import com.mirario.eams.system.announcement.app.viewmodel.AnnouncementSearchVm;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AnnouncementInfoVmFactoryImpl
	extends DeepViewModelFactory<Announcement, AnnouncementAssoc, AnnouncementInfoVm>
	implements AnnouncementInfoVmFactory{
	@Autowired
	protected AnnouncementRepository announcementRepository;
	
	/**
	 * Injected search factory; create relies on it for every conversion, so the role it sets is
	 * the role the info view models receive.
	 */
	@Autowired
	protected AnnouncementSearchVmFactory announcementSearchVmFactory;
		
		@Override
	    public RootEntityRepository<Announcement, AnnouncementAssoc> getRepository() {
	        return announcementRepository;
	    }
		
	    @Override
	    public Class<AnnouncementInfoVm> getVmClass() {
	        return AnnouncementInfoVm.class;
	    }
	    
	    
	    /**
	     * Overrides the base create. For two announcements, the search factory yields two search
	     * view models, the stream maps them in order into two info view models, and that same list
	     * is returned after the hook.
	     */
	    @Override
	    public List<AnnouncementInfoVm> create(List<Announcement> domainObjectList) {
	    	// start from the search VMs and copy them into info VMs
	    	List<AnnouncementSearchVm> searchVmList = announcementSearchVmFactory.create(domainObjectList);
	    	
	    	// The search list is mapped one to one in order, so index i still matches
	    	// domainObjectList index i when assembleProperty runs.
	    	List<AnnouncementInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, AnnouncementInfoVm.class))
	    		.collect(Collectors.toList());

	        // happen more sub deep VM init
	        assembleProperty(domainObjectList, deepVmList);
	        
	        return deepVmList;
	    }
	    

	    /**
	     * Empty hook: info view models need nothing beyond what was copied from the search view
	     * models.
	     */
	    protected void assembleProperty(List<Announcement> domainObjectList, List<AnnouncementInfoVm> deepVmList) {
	    }
}
