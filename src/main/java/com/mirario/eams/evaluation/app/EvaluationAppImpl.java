/*
 * Builds the model maps for two evaluation pages. The index page gets a map holding the index
 * categories, newest first. The search page gets one row per teaching department, with the
 * weightings that apply to that department and a flag telling whether every index in the chosen
 * category has a weighting for it. The search path runs in order: it queries one page of
 * departments, resolves the category's details to their indexes, loads every weighting, groups the
 * matching weightings by department id, and then builds the rows. The _page_ and _sorts_ entries
 * come from the department query result, not from the built rows.
 */
package com.mirario.eams.evaluation.app;

import com.github.pagehelper.StringUtil;
import com.google.common.collect.Lists;
import com.mirario.eams.evaluation.app.viewmodel.EvaluationSearchVm;
import com.mirario.eams.evaluation.domain.EvaluationQueryCmd;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryQueryCmd;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingSearchVm;
import com.mirario.eams.indexweighting.app.viewmodel.factory.IndexWeightingSearchVmFactory;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.department.app.DepartmentCommandExecutor;
import com.mirario.eams.system.department.app.command.DepartmentQueryCommand;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EvaluationAppImpl implements EvaluationApp {

    @Autowired
    protected IndexWeightingRepository indexWeightingRepository;
    @Autowired
    protected IndexWeightingSearchVmFactory indexWeightingSearchVmFactory;
    @Autowired
    protected DepartmentRepository departmentRepository;
    @Autowired
    protected DepartmentCommandExecutor departmentCommandExecutor;
    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;
    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        // A fresh map is filled from getBasecodeDatum, so keys added to the result do not touch
        // the map built there.
        Map< String, Object > datum = new HashMap<>( 16 );
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    private Map<String, Object> getBasecodeDatum() {
        Map< String, Object > datum = new HashMap<>( 16 );
        IndexCategoryQueryCmd queryCmd = new IndexCategoryQueryCmd();
        // No page is set here, unlike the department query in getSearchPageDatum, which passes the
        // caller's page.
        queryCmd.setQueryPage__( null );
        queryCmd.setSort__( new Sort( "addTime", SortType.DESC ) );
        List<IndexCategory> indexCategoryList = indexCategoryRepository.advanceQuery(queryCmd);
        datum.put("indexCategoryList", indexCategoryList);
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(EvaluationQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>( 16 );
        /**
         *  设置查询单位的过滤条件
         */
        DepartmentQueryCommand departmentQueryCommand = new DepartmentQueryCommand();
        //查询教学单位
        departmentQueryCommand.setIsTeaching( 1L );
        // The caller's name filter, sort and page all go to the department query. Its result is
        // later cast to PageList to supply the page and sort info.
        departmentQueryCommand.setNameZh( queryCmd.getDepartmentName() );
        departmentQueryCommand.setSort__( queryCmd.getSort() );
        departmentQueryCommand.setQueryPage__( queryCmd.getQueryPage() );
        List<DepartmentDeepVm> departmentList = departmentCommandExecutor.executeQuery( departmentQueryCommand );
        List<EvaluationSearchVm> evaluationList = new ArrayList<>();
        /**
         *  设置查询指标的过滤条件
         */
        IndexCategoryDetailQueryCmd categoryDetailQueryCmd = new IndexCategoryDetailQueryCmd();
        // Details are filtered by the requested category and not paged. Each detail's index assoc
        // is then used to load the indexes that bound the weightings shown.
        categoryDetailQueryCmd.setQueryPage__( null );
        categoryDetailQueryCmd.setIndexCategoryAssoc( queryCmd.getIndexCategoryAssoc() );
        List<IndexCategoryDetail> indexCategoryDetailList = indexCategoryDetailRepository.advanceQuery( categoryDetailQueryCmd );
        List<IndexsAssoc> indexsAssocs = indexCategoryDetailList.stream().map( IndexCategoryDetail::getIndexsAssoc ).collect( Collectors.toList() );
        List<Indexs> indexsList = indexsRepository.getByAssocs( indexsAssocs );

        /**
         * 获取所有的权重数据
         */
        List<IndexWeighting> indexWeightings = this.indexWeightingRepository.getAll();
        // This full weighting list is used twice: once below for grouping by department, and again
        // for the per-department setAll test.
        List<IndexWeightingSearchVm> indexWeightingSearchVms = indexWeightingSearchVmFactory.create( indexWeightings );
        // With no departments, no rows are built and "data" ends up as an empty list.
        if (!departmentList.isEmpty()) {
            Map< Long, List< IndexWeightingSearchVm > > departmentIndexWeighting = new HashMap<>();
            //根据过滤条件的指标进行赛选可展示的权重信息
            List< Long > indexId = indexsList.stream().map( BaseRootEntity::getId ).collect( Collectors.toList() );

            indexWeightingSearchVms.forEach( vm -> {
                // A weighting is kept only if it has a special value, a department and an index
                // among the category's indexes. For example, if the category resolves to indexes 3
                // and 5, a weighting for index 7 is dropped.
                if(StringUtil.isEmpty( vm.getSpecialValue()) || null == vm.getDepartment() || null == vm.getIndexVm() || !indexId.contains( vm.getIndexVm().getId())){
                    return;
                }
                Long departmentId = vm.getDepartment().getId();
                // Weightings are grouped by department id. The first weighting for a department
                // creates its list.
                if (departmentIndexWeighting.containsKey( departmentId )) {
                    departmentIndexWeighting.get( departmentId ).add( vm );
                } else {
                    departmentIndexWeighting.put( departmentId, Lists.newArrayList( vm ) );
                }
            } );

            for (final DepartmentDeepVm department : departmentList) {
                EvaluationSearchVm evaluationSearchVm = new EvaluationSearchVm();
                evaluationSearchVm.setDepartment( department );
                // A department with no kept weighting gets null here, not an empty list.
                List<IndexWeightingSearchVm> indexWeightingList = departmentIndexWeighting.get( department.getId() );
                evaluationSearchVm.setIndexWeightings( indexWeightingList );
                //条件提供的指标值与权重值全部不为空则为全部配置
                Boolean isSetAll = true;
                // The flag stays true when the category yields no indexes. Otherwise every index
                // needs a weighting with a non-empty weighting value for this department. For
                // example, with indexes 3 and 5, if department 10 has a weighting only for index
                // 3, the check fails at index 5 and the loop stops with false. This test reads the
                // weighting value across all weightings, while the grouping above reads the
                // special value.
                if (!indexsList.isEmpty()) {
                    for (final Indexs indexs : indexsList) {
                        isSetAll = indexWeightingSearchVms.stream().anyMatch( i -> StringUtils.isNotEmpty( i.getWeighting() ) && null != i.getIndexVm() && null != i.getDepartment() && indexs.getId().equals( i.getIndexVm().getId() ) && department.getId().equals( i.getDepartment().getId() ) );
                        if (!isSetAll) {
                            break;
                        }
                    }
                }
                evaluationSearchVm.setSetAll( isSetAll );
                // The row id is the department id, so each row is keyed by its department.
                evaluationSearchVm.setId( department.getId() );
                evaluationList.add( evaluationSearchVm );
            }
        }
        // A null setAll means no filter. The filter runs after the department page is fetched, so
        // fewer rows than the page size can come back while _page_ still describes the department
        // query.
        if (null != queryCmd.getSetAll()) {
            evaluationList = evaluationList.stream().filter( e -> e.getSetAll().equals( queryCmd.getSetAll() ) ).collect( Collectors.toList() );

        }
        /**
         *  封装数据
         */
        PaginationDatumExtractor.populatePageInfo(
                evaluationList,
                datum
        );
        // "data" holds the rows after the setAll filter.
        datum.put( "data", evaluationList );
        // The cast goes through Object and depends on the executor returning a PageList. Any other
        // list type throws ClassCastException here.
        PageList page = (PageList) (Object) departmentList;
        datum.put( "_page_", page.getPageInfo() );
        datum.put( "_sorts_", page.getSortInfos() );
        return datum;
    }
}
