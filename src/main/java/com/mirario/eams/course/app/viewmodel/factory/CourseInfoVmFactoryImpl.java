/*
 * Builds the detailed course view models by reusing the search factory's output. create converts
 * courses to search view models, copies each into a CourseInfoVm and then runs assembleProperty on
 * the copies.
 */
package com.mirario.eams.course.app.viewmodel.factory;

import com.mirario.eams.course.app.viewmodel.CourseInfoVm;
import com.mirario.eams.course.app.viewmodel.CourseSearchVm;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * course深模型视图对象工厂实现.
 */
@Component
public class CourseInfoVmFactoryImpl extends
        DeepViewModelFactory<Course, CourseAssoc, CourseInfoVm> implements
        CourseInfoVmFactory {
    
    @Autowired
    protected CourseRepository courseRepository;

    /**
     * Repository and view-model class are the hooks the base factory uses to load courses and
     * instantiate the target type.
     */
    @Override
    public RootEntityRepository<Course, CourseAssoc> getRepository() {
        return this.courseRepository;
    }
    
    @Override
    public Class<CourseInfoVm> getVmClass() {
        return CourseInfoVm.class;
    }

    /**
     * Supplies the first stage of create, so info view models start with every search-level
     * property already filled.
     */
    @Autowired
    protected CourseSearchVmFactory courseSearchVmFactory;

    
    /**
     * 创建视图对象列表中的每个对象.
     *
     * @param domainObjectList 实体模型列表
     * @return 视图对象列表
     */
    @Override
    public List<CourseInfoVm> create(List<Course> domainObjectList) {

        // 实体对象先转成search视图对象
        List<CourseSearchVm> searchVmList = courseSearchVmFactory.create(domainObjectList);

        // 将search视图对象的属性复制到深模型视图对象
        List<CourseInfoVm> deepVmList = searchVmList.stream().map(vm ->
                mapper.map(vm, CourseInfoVm.class))
                .collect(Collectors.toList());

        // assembleProperty here has an empty body, so the returned list is exactly the mapped
        // copies of the search view models.
        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    @Override
    protected void assembleProperty(List<Course> domainObjectList, List<CourseInfoVm> deepVmList) {

    }
}
