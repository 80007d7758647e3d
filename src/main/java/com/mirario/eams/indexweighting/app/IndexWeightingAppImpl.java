/*
 * Serves the index-weighting pages by assembling model maps from the index-category-detail, index,
 * department and weighting repositories, and persists weighting changes through each domain
 * model's saveOrUpdate. The search path resolves the indexes of a category, or one chosen index.
 * It then inserts a weighting row for every selected department and index pair that lacks one,
 * reloads the rows and folds them into one summary row per index. The new and edit pages share the
 * same form data, which lists the category's indexes and all departments. getWeitingInfo groups
 * raw weighting rows by index, and updateWeighting applies a list of update commands one record at
 * a time.
 */
package com.mirario.eams.indexweighting.app;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexweighting.app.command.IndexWeightingSaveCmd;
import com.mirario.eams.indexweighting.app.command.IndexWeightingUpdateCmd;
import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingSearchVm;
import com.mirario.eams.indexweighting.app.viewmodel.factory.IndexWeightingInfoVmFactory;
import com.mirario.eams.indexweighting.app.viewmodel.factory.IndexWeightingSearchVmFactory;
import com.mirario.eams.indexweighting.app.viewmodel.factory.IndexWeightingVmFactory;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingModel;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingMapper;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingQueryCmd;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class IndexWeightingAppImpl implements IndexWeightingApp {

	@Autowired
	protected IndexWeightingRepository indexWeightingRepository;
	@Autowired
    protected IndexWeightingVmFactory indexWeightingVmFactory;
    @Autowired
    protected IndexWeightingSearchVmFactory indexWeightingSearchVmFactory;
    @Autowired
    protected IndexWeightingInfoVmFactory indexWeightingInfoVmFactory;

	@Autowired
	protected BaseCodeRepository baseCodeRepository;

	@Autowired
	protected DepartmentRepository departmentRepository;

	@Autowired
	protected IndexsRepository indexsRepository;
	@Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;

	@Autowired
	protected IndexsVmFactory indexsVmFactory;


	@Autowired
    protected ObjectMapper mapper;
    @Autowired
    protected IndexWeightingMapper indexWeightingMapper;

    @Autowired
    protected IndexsSearchVmFactory indexsSearchVmFactory;

	@Override
	public Map<String, Object> getIndexPageDatum(IndexCategoryAssoc assoc) {
		Map<String, Object> datum = new HashMap<>(16);
		datum.putAll(getBasecodeDatum(assoc));
		return datum;
	}

	/**
	 * Loads the category's detail rows, resolves the indexes they reference and adds the full
	 * department list. The indexsList key is only present when the category has at least one
	 * detail row, so a view must handle its absence.
	 */
	private Map<String, Object> getBasecodeDatum(IndexCategoryAssoc assoc) {
		Map<String, Object> datum = new HashMap<>(16);
		IndexCategoryDetailQueryCmd queryCmd=new IndexCategoryDetailQueryCmd();
		queryCmd.setQueryPage__(null);
		queryCmd.setIndexCategoryAssoc(assoc);
		List<IndexCategoryDetail> categoryDetailList=indexCategoryDetailRepository.advanceQuery(queryCmd);
		if(categoryDetailList.size()>0){
			List<IndexsAssoc> indexsAssocs=categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());
			List<Indexs> indexsList=indexsRepository.getByAssocs(indexsAssocs);
			datum.put("indexsList",indexsList);
		}
		List<Department> departmentList = departmentRepository.getAll();
		datum.put("departmentList",departmentList);
		return datum;
	}

	/**
	 * Same detail-to-index resolution as the search path, but when the index list comes back as a
	 * PageList, replaceDatas swaps in the view models so the list keeps its paging data.
	 */
	protected List<IndexsSearchVm> querySearchVm(IndexCategoryDetailQueryCmd queryCmd){
		List<IndexCategoryDetail> categoryDetailList=indexCategoryDetailRepository.advanceQuery(queryCmd);
		List<IndexsAssoc> indexsAssocs=categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());
		List<Indexs> modelList = indexsRepository.getByAssocs(indexsAssocs);
		if (PageList.class.isAssignableFrom(modelList.getClass())) {
			PageList<Indexs> pageList = (PageList<Indexs>) modelList;
			return pageList.replaceDatas(indexsSearchVmFactory.create(modelList));
		} else {
			return indexsSearchVmFactory.create(modelList);
		}
	}

	/**
	 * Pagination comes from the category-detail query, not the weighting query: _page_ and _sorts_
	 * describe the detail page, and the weighting rows are then read for the indexes resolved from
	 * that page.
	 */
	@Override
    @Transactional(rollbackFor = Exception.class)
	public Map<String, Object> getSearchPageDatum(IndexWeightingQueryCmd queryCmd) {
		Map<String, Object> datum = new HashMap<>(16);
		IndexCategoryDetailQueryCmd indexsQueryCmd=new IndexCategoryDetailQueryCmd();
		indexsQueryCmd.setQueryPage__(queryCmd.getQueryPage());
		indexsQueryCmd.setIndexCategoryAssoc(queryCmd.getIndexCategoryAssoc());
		// Details are sorted by orderNo ascending, which fixes the order of the summary rows built
		// below.
		indexsQueryCmd.setSort__(new Sort("orderNo", SortType.ASC));
		List<IndexsSearchVm> indexs =new ArrayList<>();
		// A specific index in the command takes precedence over listing the category, and in that
		// case no _page_ or _sorts_ entries are added.
		if(null!=queryCmd.getIndexAssoc()) {
			Indexs index = indexsRepository.getByAssoc(queryCmd.getIndexAssoc());
			 indexs=indexsSearchVmFactory.create(Lists.newArrayList(index));
		}
		else {
			List<IndexCategoryDetail> categoryDetailList=indexCategoryDetailRepository.advanceQuery(indexsQueryCmd);
			if (PageList.class.isAssignableFrom(categoryDetailList.getClass())) {
				PageList<IndexCategoryDetail> page= (PageList<IndexCategoryDetail>) categoryDetailList;
				datum.put("_page_", page.getPageInfo());
				datum.put("_sorts_", page.getSortInfos());
			}
			List<IndexsAssoc> indexsAssocs=categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());
			List<Indexs> modelList=indexsRepository.getByAssocs(indexsAssocs);
			 indexs=indexsSearchVmFactory.create(modelList);
		}
		List<IndexsAssoc> assocs = indexs.stream().map( d-> new IndexsAssoc(d.getId()))
				.collect(Collectors.toList());
		// The resolved index ids are written into the weighting query command, replacing any value
		// it carried.
		Long[] indexsId = assocs.stream().map(AssociationBase::getId)
				.collect(Collectors.toList()).toArray(new Long[assocs.size()]);
		queryCmd.setIndexsAssocList(indexsId);
		// Without at least one department and one index there is nothing to pair, so an empty
		// result with page info is returned and nothing is written.
		if(queryCmd.getDepartmentAssocList()==null||queryCmd.getDepartmentAssocList().length==0
		|| queryCmd.getIndexsAssocList()==null || queryCmd.getIndexsAssocList().length==0 ) {
            PaginationDatumExtractor.populatePageInfo(new ArrayList<>(),datum);
            return datum;
        }
		//生成关联关系
		List<IndexWeightingModel> indexWeightingList=new ArrayList<>();
		Long[] departmentIds = queryCmd.getDepartmentAssocList();
		if (departmentIds != null && departmentIds.length>0) {
		    // Builds the cross product of departments and indexes; for example, 2 departments and
		    // 3 indexes give 6 candidate rows, each with its own id from getNextId and today's
		    // date.
		    for(Long id : departmentIds){
                for(IndexsAssoc i :assocs){
					IndexWeightingModel model = new IndexWeightingModel();
					model.setId(indexWeightingRepository.getNextId());
					model.setIndexAssoc(i);
					model.setDepartmentAssoc(new DepartmentAssoc(id));
					model.setCreateDate(new LocalDate());
					indexWeightingList.add(model);
				}
		    }
			// The page is cleared so the existence check reads every matching weighting row rather
			// than one page; the cleared page also applies to the reload further down.
			queryCmd.setQueryPage__(null);
			List<IndexWeighting> modelList=indexWeightingRepository.advanceQuery(queryCmd);
			// Stored pairs are keyed as a string of department id and index id, and candidates
			// whose key is already present are dropped, so repeated searches do not insert
			// duplicates; if 2 of the 6 candidates are already stored, 4 are inserted.
			Set<String> collect = modelList.stream()
					.map(item -> "院系:"+item.getDepartmentAssoc().getId()+"指标:"+item.getIndexAssoc().getId())
					.collect(Collectors.toSet());
			indexWeightingList = indexWeightingList.stream()
					.filter(item -> !collect.contains("院系:"+ item.getDepartmentAssoc().getId()
							+ "指标:" + item.getIndexAssoc().getId()))
					.collect(Collectors.toList());

			if (indexWeightingList.size()>0) {
				// Inserts are issued per sublist returned by splitListsWithNum with a size of 500,
				// not as one batch.
				List<List> lists = ListUtils.splitListsWithNum(indexWeightingList, 500);
				for (List list : lists) {
					indexWeightingRepository.insertBatch(list);
				}
			}
		}
		// The reload runs after the inserts, so the rows created above are included.
		List<IndexWeightingSearchVm> modelSearchVmList=indexWeightingSearchVmFactory.create(indexWeightingRepository.advanceQuery(queryCmd));
		//数据结构调整  将modelSearchVmList重新组织
		Map<Long,List<IndexWeightingSearchVm>> indexWithWeithtings = Maps.newHashMap();
		List<IndexWeightingSearchVm> newmodelSearchVmList = Lists.newArrayList();
		if(modelSearchVmList!=null) {
			if (modelSearchVmList.size() > 0) {
				// The first pass groups the weighting view models by index id, keeping query order
				// within each group, and numbers them by their position in that order.
				int i = 0;
				for (IndexWeightingSearchVm vm : modelSearchVmList) {
					i++;
					Long indexId = vm.getIndexVm().getId();
					if (indexWithWeithtings.containsKey(indexId)) {
						indexWithWeithtings.get(indexId).add(vm);
					} else {
						indexWithWeithtings.put(indexId, Lists.newArrayList(vm));
					}
					vm.setOrder(i);
				}
				// The second pass emits one summary row per resolved index, in the index order
				// from above, with order starting at 1 and id set to the index id rather than a
				// weighting id; if the reload returned no rows, this loop is skipped and the list
				// stays empty.
				for (int j = 0; j < indexs.size(); j++) {
					Long indexId = indexs.get(j).getId();
					IndexWeightingSearchVm nvm = new IndexWeightingSearchVm();
					nvm.setOrder(j + 1);
					nvm.setIndexVm((IndexsVm) indexs.get(j));
					nvm.setIndexsSearchVm(indexs.get(j));
					// Weighting and special value are concatenated per department as name, colon,
					// value and semicolon, with a fixed placeholder text when the value is null or
					// empty; for department A at 0.3 and B unset, the weighting reads A:0.3;
					// followed by B, a colon, the placeholder and a semicolon.
					String weighting = "";
					String specialValue = "";
					List<IndexWeightingSearchVm> subVms = indexWithWeithtings.get(indexId);
					if (CollectionUtils.isNotEmpty(subVms)) {
						for (int k = 0; k < subVms.size(); k++) {
							IndexWeightingSearchVm vm = subVms.get(k);
							if (vm.getWeighting() == null || "".equals(vm.getWeighting())) {
								String newVal = vm.getDepartment().getNameZh() + ":未设置;";
								weighting = weighting + newVal;
							} else {
								String newVal = vm.getDepartment().getNameZh() + ":" + vm.getWeighting() + ";";
								weighting = weighting + newVal;
							}
							if (vm.getSpecialValue() == null || "".equals(vm.getSpecialValue())) {
								String newSpecialVal = vm.getDepartment().getNameZh() + ":未设置;";
								specialValue = specialValue + newSpecialVal;
							} else {
								String newSpecialVal = vm.getDepartment().getNameZh() + ":" + vm.getSpecialValue() + ";";
								specialValue = specialValue + newSpecialVal;
							}
						}
					}
					nvm.setId(indexId);
					nvm.setWeighting(weighting);
					nvm.setSpecialValue(specialValue);
					newmodelSearchVmList.add(nvm);
				}
			}
		}
		PaginationDatumExtractor.populatePageInfo(newmodelSearchVmList,datum);
		return datum;
	}

	@Override
	public Map<String, Object> getNewPageDatum(IndexCategoryAssoc assoc) {
		return getFormPageDatum(assoc);
	}

	@Override
	public Map<String, Object> getEditPageDatum(IndexCategoryAssoc assoc, IndexWeightingAssoc modelAssoc) {
		Map<String, Object> datum = new HashMap<>(16);

		datum.put("model", indexWeightingRepository.getByAssoc(modelAssoc));

		datum.putAll(getFormPageDatum(assoc));
		return datum;
	}

	private Map<String, Object> getFormPageDatum(IndexCategoryAssoc assoc) {
		Map<String, Object> datum = new HashMap<>(16);
		datum.putAll(getBasecodeDatum(assoc));
		return datum;
	}

	@Override
	public Map<String, Object> getInfoPageDatum(IndexWeightingAssoc modelAssoc) {
		Map<String, Object> datum = new HashMap<>(16);

		datum.put("model", indexWeightingInfoVmFactory.createByAssoc(modelAssoc));
		return datum;
	}

	@Override
	public void executeSave(IndexWeightingSaveCmd saveCmd) {
		// A fresh model from the repository receives the command's fields through the object
		// mapper before saveOrUpdate persists it.
		IndexWeighting model = indexWeightingRepository.newModel();
		mapper.map(saveCmd, model);
		model.saveOrUpdate();
	}

	@Override
	public void executeUpdate(IndexWeightingUpdateCmd updateCmd) {
		// The command's id selects the stored record, which the mapper overwrites with the
		// command's fields before it is saved.
		IndexWeighting model = indexWeightingRepository.getById(updateCmd.getId());
		mapper.map(updateCmd, model);
		model.saveOrUpdate();
	}

	@Override
	public void executeDelete(IndexWeightingAssoc[] modelAssocs) {
		indexWeightingRepository.deleteByAssocs(modelAssocs);
	}

    @Override
	public List<IndexWeightingSearchVm> getWeitingInfo(Long[] ids,Long[] departIds) {
		List<IndexWeighting> lists =new ArrayList<>();
		Map<Long,List<Long>> resultsList = Maps.newHashMap();
		try {
			lists = indexWeightingMapper.getWeitingInfo(ids,departIds);
			Map<Long,IndexWeighting> results = Maps.newHashMap();
			lists.forEach(indexWeighting -> {
				Long indexId = indexWeighting.getIndexAssoc().getId();
				if(!results.containsKey(indexId)){
					results.put(indexId,indexWeighting);
				}
				if(resultsList.containsKey(indexId)){
					resultsList.get(indexId).add(indexWeighting.getId());
				}else{
					resultsList.put(indexId,Lists.newArrayList(indexWeighting.getId()));
				}
			});
			// The hash map's values have no defined order, so they are sorted by entity id before
			// being numbered.
			lists = Lists.newArrayList(results.values());
			lists.sort(Comparator.comparing(BaseRootEntity::getId));
			if(lists.size()>0){
				int j = 0;
				for(IndexWeighting vm : lists){
					j++ ;
					vm.setOrder(j);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        List<IndexWeightingSearchVm> indexWeightingSearchVms = indexWeightingSearchVmFactory.create(lists);
        indexWeightingSearchVms.forEach(vm -> {
        	List<Long> indexWeightingIds = resultsList.get(vm.getIndexVm().getId());
        	vm.setIndexWeightingIds(indexWeightingIds.toArray(new Long[indexWeightingIds.size()]));
		});
        return indexWeightingSearchVms;
	}

    @Override
    public void updateWeighting(List<IndexWeightingUpdateCmd> saveCmd) {
        if(saveCmd.size()>0){
            for(IndexWeightingUpdateCmd cmd :saveCmd){
                IndexWeighting model = indexWeightingRepository.getById(cmd.getId());
                mapper.map(cmd, model);
				model.saveOrUpdate();
            }
        }
    }
}
