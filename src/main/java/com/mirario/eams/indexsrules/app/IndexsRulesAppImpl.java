/*
 * Builds the map-shaped data behind the index-rule pages and applies saves, updates, deletes and
 * bulk updates through the rules repository. Before it searches, getSearchPageDatum fills in
 * missing rules. It loads the rule system and reads every category detail of that system's index
 * category. It then creates one rule for each index the system lacks, inserts these in chunks of
 * 500, and only after that runs the paged query and numbers the rows. Each read method returns a
 * new HashMap keyed by names such as "model", "indexsList" and "assessRuleSystemList". Only
 * updateBatchSetRules carries a @Transactional annotation.
 */
package com.mirario.eams.indexsrules.app;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemRepository;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexsrules.app.command.IndexsRulesSaveCmd;
import com.mirario.eams.indexsrules.app.command.IndexsRulesUpdateCmd;
import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesSearchVm;
import com.mirario.eams.indexsrules.app.viewmodel.factory.IndexsRulesInfoVmFactory;
import com.mirario.eams.indexsrules.app.viewmodel.factory.IndexsRulesSearchVmFactory;
import com.mirario.eams.indexsrules.app.viewmodel.factory.IndexsRulesVmFactory;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesModel;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesQueryCmd;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemRepository;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 指标规则(IndexsRules)应用层:实现聚合支持的服务
 */
@Component
public class IndexsRulesAppImpl implements IndexsRulesApp {

    /**
     * Serves every rule read and write here: queries by system, id generation, batch insert,
     * update and delete.
     */
    @Autowired
    protected IndexsRulesRepository indexsRulesRepository;

    @Autowired
    protected IndexsRulesVmFactory indexsRulesVmFactory;

    @Autowired
    protected IndexsRulesSearchVmFactory indexsRulesSearchVmFactory;

    @Autowired
    protected IndexsRulesInfoVmFactory indexsRulesInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;

    @Autowired
    protected IndexsRulesSystemRepository indexsRulesSystemRepository;

    @Autowired
    protected IndexsRepository indexsRepository;

    @Autowired
    protected AssessRuleSystemRepository assessRuleSystemRepository;

    /**
     * Copies command fields onto domain models in executeSave and executeUpdate.
     */
    @Autowired
    protected ObjectMapper mapper;

	@Autowired
	private IndexsSearchVmFactory indexsSearchVmFactory;
    /**
     * 获取指标体系下的指标规则(IndexsRules)信息
     */
	@Override
	public Map<String, Object> getIndexPageDatum(IndexsRulesSystemAssoc rulesSystemAssoc) {
		// The result holds exactly the two keys that getBasecodeDatum fills, "indexsList" and
		// "assessRuleSystemList".
		Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(rulesSystemAssoc));
		return datum;
	}

	/**
	 * 获取考核规则体系(AssessRuleSystem)信息
	 */
	@Override
	public Map<String, Object> getAssessRuleSystem() {
		Map<String, Object> datum = new HashMap<String, Object>(16);
		// Returns every assess rule system with no filter; the same list also appears in the index
		// page data.
		List<AssessRuleSystem> assessRuleSystemList = assessRuleSystemRepository.getAll();
		datum.put("assessRuleSystemList", assessRuleSystemList);
		return datum;
	}

    /**
     * 获取指标规则体系下的指标(Indexs)及考核规则体系(AssessRuleSystem)数据
     */
    private Map<String, Object> getBasecodeDatum(IndexsRulesSystemAssoc rulesSystemAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>(16);
		//获取该指标体系下的指标规则(IndexsRules)信息
        List<IndexsRules> modelList = indexsRulesRepository.getDataByRuleSystemId(rulesSystemAssoc);

		// Index assocs keep the order of the system's rules; when the system has no rules, an
		// empty list is passed to getByAssocs.
		List<IndexsAssoc> assocs = modelList.stream().map(e -> e.getIndexsAssoc())
				.collect(Collectors.toList());
		//获取对应的指标信息(Indexs)
		List<Indexs> indexsList = indexsRepository.getByAssocs(assocs);
		datum.put("indexsList", indexsList);
		//获取考核规则体系(AssessRuleSystem)信息
		List<AssessRuleSystem> assessRuleSystemList = assessRuleSystemRepository.getAll();
		datum.put("assessRuleSystemList", assessRuleSystemList);

        return datum;
    }

     /**
     * 获取指标规则(IndexsRules)的搜索页面信息
     */
	@Override
	public Map<String, Object> getSearchPageDatum(IndexsRulesQueryCmd queryCmd) {
		//查询前先为指标类别下尚无规则的指标补建指标规则(IndexsRules)
		IndexsRulesSystem rulesSystem = indexsRulesSystemRepository.getByAssoc(queryCmd.getIndexsRulesSystemAssoc());
		//针对指标规则体系(IndexsRulesSystem)关联的指标类别(IndexCategory):查询对应的明细(IndexCategoryDetail)
		if (rulesSystem != null) {
			// The query carries only the category filter, because its page field is set to null.
			IndexCategoryDetailQueryCmd detailQueryCmd = new IndexCategoryDetailQueryCmd();
			detailQueryCmd.setQueryPage__(null);
			detailQueryCmd.setIndexCategoryAssoc(rulesSystem.getIndexCategoryAssoc());
			List<IndexCategoryDetail> categoryDetailList = indexCategoryDetailRepository.advanceQuery(detailQueryCmd);
			//获取对应的指标(Indexs)对象
			List<IndexsAssoc> indexsAssocs = categoryDetailList.stream().map(item -> item.getIndexsAssoc()).collect(Collectors.toList());
			List<Indexs> indexs = indexsRepository.getByAssocs(indexsAssocs);
			List<IndexsRules> indexsRules = new ArrayList<>();
			//为每个指标创建一条属于该指标规则体系的指标规则
			if (indexs != null && indexs.size() > 0) {
				for (Indexs index : indexs) {
					// Each new rule gets its own id from a separate getNextId call, and only its
					// index and system assocs are set.
					IndexsRulesModel model = new IndexsRulesModel();
					model.setId(indexsRulesRepository.getNextId());
					model.setIndexsAssoc(new IndexsAssoc(index.getId()));
					model.setIndexsRulesSystemAssoc(new IndexsRulesSystemAssoc(rulesSystem.getId()));
					indexsRules.add(model);
				}
			}
			//过滤掉已存在的指标规则,避免重复插入
			List<IndexsRules> modelList = indexsRulesRepository.getDataByRuleSystemId(queryCmd.getIndexsRulesSystemAssoc());
			// Key example: a rule with system id 7 and index id 42 gives "指标规则体系:7指标:42"; a
			// candidate with the same pair is dropped by the filter below.
			Set<String> collect = modelList.stream().map(item ->
					"指标规则体系:" + item.getIndexsRulesSystemAssoc().getId() + "指标:" +
							item.getIndexsAssoc().getId()).collect(Collectors.toSet());
			indexsRules = indexsRules.stream().filter(item -> !collect.contains(
					"指标规则体系:" + item.getIndexsRulesSystemAssoc().getId() +
							"指标:" + item.getIndexsAssoc().getId())
					).collect(Collectors.toList());
			// Insertion runs only when some candidates survive the filter, so a system that is
			// already complete causes no writes; for example, 1203 new rules become insertBatch
			// calls of 500, 500 and 203.
			if (indexsRules.size() > 0) {
				//按500条拆分后批量插入
				List<List> lists  = ListUtils.splitListsWithNum(indexsRules, 500);
				for(List list:lists){
					indexsRulesRepository.insertBatch(list);
				}
			}

		}
        // The search runs after the back-fill, so rules inserted above already appear in this
        // result; when rulesSystem is null the back-fill is skipped and the search still runs.
        Map<String, Object> datum = new HashMap<String, Object>(16);

        List<IndexsRulesSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        if(modelSearchVmList!=null&&modelSearchVmList.size()>0){
            // Row numbers start at 1 and reset on every call, so on any page the third row gets
            // order 3 whatever the page number.
            int order = 0;
            for(IndexsRulesSearchVm vm:modelSearchVmList){
                order++;
                vm.setOrder(order);
            }
        }
        // The numbered list goes to PaginationDatumExtractor, which writes the list and paging
        // entries into datum.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    /**
     * 查询和转换指标规则(IndexsRules)的展示视图
     */
    private List<IndexsRulesSearchVm> querySearchVm(IndexsRulesQueryCmd queryCmd) {
        List<IndexsRules> modelList = indexsRulesRepository.advanceQuery(queryCmd);
        // When the repository returns a PageList, the view models replace its data inside that
        // same object so its paging details travel with them; a plain list is converted directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return (List<IndexsRulesSearchVm>) pageList.replaceDatas(indexsRulesSearchVmFactory.create(modelList));
        } else {
            return indexsRulesSearchVmFactory.create(modelList);
        }
    }

     /**
     * 获取编辑指标规则(IndexsRules)所需的数据
     */
    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, IndexsRulesAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>(16);
        // The edit page gets the domain model itself rather than a view model; bizTypeAssoc plays
        // no part in the result.
        datum.put("model", indexsRulesRepository.getByAssoc(modelAssoc));
        return datum;
    }

    /**
     * 获取指标规则(IndexsRules)的详情信息
     */
    @Override
    public Map<String, Object> getInfoPageDatum(IndexsRulesAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>(16);
        // The info page gets a view model built by the info factory from the assoc alone.
        datum.put("model", indexsRulesInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

     /**
     * 执行保存指标规则(IndexsRules)
     */
    @Override
    public void executeSave(IndexsRulesSaveCmd saveCmd) {
        // A new model comes from the repository, takes the command's fields, and is persisted by
        // its own saveOrUpdate.
        IndexsRules model = indexsRulesRepository.newModel();
        mapper.map(saveCmd,model);
        model.saveOrUpdate();
    }

    /**
     * 执行更新指标规则(IndexsRules)
     */
    @Override
    public void executeUpdate(IndexsRulesUpdateCmd updateCmd) {
        // The stored rule is loaded by the command's id, the command's fields are laid over it,
        // and then it is written back with saveOrUpdate.
        IndexsRules model = indexsRulesRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

     /**
     * 执行删除指标规则(IndexsRules)
     */
    @Override
    public void executeDelete(IndexsRulesAssoc[] modelAssocs) {
        // The whole array goes to the repository in one call.
        indexsRulesRepository.deleteByAssocs(modelAssocs);
    }

	@Override
	public Message updateAssessRuleSystem(IndexsRules model){
		// A null model causes no update, yet the same success message is returned.
		if(model != null){
			indexsRulesRepository.update(model);
		}
		return new Message(true,"success","设置成功!");
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Message updateBatchSetRules(List<IndexsRules> models) {
		// Each model is updated in turn within one transaction; because rollbackFor is Exception,
		// a checked exception from any update also rolls back the earlier ones. A null or empty
		// list updates nothing and still returns success.
		if(models != null && models.size()>0){
			for(IndexsRules model: models){
				indexsRulesRepository.update(model);
			}
		}
		return new Message(true,"success","设置成功!");
	}

}
