/*
 * Builds info-page view models in two stages. It first asks the search factory to build search
 * view models for the same domain list. It then copies each one into a new CourseQualityInfoVm
 * through the inherited mapper and runs the assembleProperty hook over the domain list and the
 * result list. The repository and view model class it returns are the hooks DeepViewModelFactory
 * needs for loading and typing.
 */
package com.mirario.eams.coursequality.app.viewmodel.factory;

import com.mirario.eams.coursequality.app.viewmodel.CourseQualityInfoVm;
import com.mirario.eams.coursequality.app.viewmodel.CourseQualitySearchVm;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityInfoVmFactoryImpl
        extends DeepViewModelFactory<CourseQuality, CourseQualityAssoc, CourseQualityInfoVm>
        implements CourseQualityInfoVmFactory  {

    @Autowired
    protected CourseQualityRepository courseQualityRepository;

    @Autowired
    protected CourseQualitySearchVmFactory courseQualitySearchVmFactory;


    @Override
    public RootEntityRepository<CourseQuality, CourseQualityAssoc> getRepository() {
        return courseQualityRepository;
    }

    @Override 
    public Class<CourseQualityInfoVm> getVmClass() {
        return CourseQualityInfoVm.class;
    }


    @Override
    public List<CourseQualityInfoVm> create(List<CourseQuality> domainObjectList) {
    	// Delegating reuses the search factory's build for the same list instead of building info
    	// views from the domain objects directly.
    	List<CourseQualitySearchVm> searchVmList = courseQualitySearchVmFactory.create(domainObjectList);
    	
    	// mapper.map creates a fresh CourseQualityInfoVm for each search view model, and the
    	// sequential stream keeps the search list's order.
    	List<CourseQualityInfoVm> deepVmList =
            searchVmList.stream()
                    .map(vm -> mapper.map(vm, CourseQualityInfoVm.class))
                    .collect(Collectors.toList());
        // Runs after mapping so the hook sees the final info view models; in this class the hook
        // does nothing.
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * 加入需要的属性，派生类把domainObjectList中属性的id取到之后组装成map，加入到deepVmList中
     */
    protected void assembleProperty(List<CourseQuality> domainObjectList, List<CourseQualityInfoVm> deepVmList) {
    }

}
