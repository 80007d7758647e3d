/*
 * Application service for data display items: it builds the maps and view models behind the list,
 * new, edit and info pages, saves, updates and deletes items, and computes each item's indicator
 * value. Page data comes from the display, parent and index repositories and the view-model
 * factories. The three type-based queries turn display items into search view models, call
 * formulaApp.refreshData once, then call formulaApp.calculate with each item's formula string and
 * a yyyy-MM-dd date. getCoreDatasByType also attaches teaching core values, then rewrites each
 * item's warning setting into a matched label through returnWarn and isExist.
 */
package com.mirario.eams.datadisplay.app;

import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.datadisplay.app.command.DataDisplaySaveCmd;
import com.mirario.eams.datadisplay.app.command.DataDisplayUpdateCmd;
import com.mirario.eams.datadisplay.app.viewmodel.DataDisplaySearchVm;
import com.mirario.eams.datadisplay.app.viewmodel.factory.DataDisplayInfoVmFactory;
import com.mirario.eams.datadisplay.app.viewmodel.factory.DataDisplaySearchVmFactory;
import com.mirario.eams.datadisplay.app.viewmodel.factory.DataDisplayVmFactory;
import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.datadisplay.domain.repo.DataDisplayQueryCmd;
import com.mirario.eams.datadisplay.domain.repo.DataDisplayRepository;
import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentVm;
import com.mirario.eams.datadisplayparent.app.viewmodel.factory.DataDisplayParentVmFactory;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentRepository;
import com.mirario.eams.formula.app.FormulaApp;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.param.domain.model.Parameter;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;
import com.mirario.eams.system.utils.DownOrUploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
* 数据展示 App 实现
*
*/
@Component
public class DataDisplayAppImpl implements DataDisplayApp {
	@Autowired
	protected DataDisplayRepository dataDisplayRepository;
	@Autowired
	protected DataDisplayParentRepository dataDisplayParentRepository;
	@Autowired
	protected TeachingCoreDataRepository teachingCoreDataRepository;
	@Autowired
	protected IndexsRepository indexsRepository;
	@Autowired
	protected DataDisplayVmFactory dataDisplayVmFactory;
	@Autowired
	protected DataDisplaySearchVmFactory dataDisplaySearchVmFactory;
	@Autowired
	protected DataDisplayParentVmFactory dataDisplayParentVmFactory;

	@Autowired
	protected DataDisplayInfoVmFactory dataDisplayInfoVmFactory;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;

	@Autowired
	protected ParameterRepository parameterRepository;
	/**
	 * Every type-based query calls refreshData on this before its first calculate.
	 */
	@Autowired
	private FormulaApp formulaApp;

	@Autowired
	protected ObjectMapper mapper;

	@Autowired
	private DownOrUploadFile downOrUploadFile;

	@Override
	public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
		Map<String, Object> datum = new HashMap<>();
		datum.putAll(getBasecodeDatum());
		return datum;
	}

	/**
	 * Shared by the index, new and edit pages: enabled parents go under "dataDisplayParentList",
	 * and under "indexsList" go only the indexes that at least one display item refers to.
	 */
	private Map<String, Object> getBasecodeDatum() {
		Map<String, Object> datum = new HashMap<>(16);
		List<DataDisplayParent> dataDisplayParentList = dataDisplayParentRepository.getAllEnable(true);
		datum.put("dataDisplayParentList",dataDisplayParentList);
		List<Indexs> indexsList = indexsRepository.getAllIndexs();

		// The query page is set to null before querying, and the index filter below sees only the
		// items this query returns.
		DataDisplayQueryCmd queryCmd = new DataDisplayQueryCmd();
		queryCmd.setQueryPage__(null);
		List<DataDisplay> displayList = dataDisplayRepository.advanceQuery(queryCmd);
		List<IndexsAssoc> needIndexAssocs = displayList.stream().map(d->d.getIndexsAssoc()).collect(Collectors.toList());
	    // Matching relies on IndexsAssoc equality, with an assoc built from each index id; an
	    // index that no item uses is dropped.
	    indexsList = indexsList.stream().filter(d->needIndexAssocs.contains(new IndexsAssoc(d.getId()))).collect(Collectors.toList());
		datum.put("indexsList", indexsList);

		return datum;
	}

	@Override
	public Map<String, Object> getSearchPageDatum(DataDisplayQueryCmd queryCmd) {
		Map<String, Object> datum = new HashMap<String, Object>(16);
		List<DataDisplaySearchVm> modelSearchVmList = querySearchVm(queryCmd);
		PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
		return datum;
	}

	/**
	 * When the repository returns a PageList, replaceDatas swaps its entities for view models, so
	 * populatePageInfo still receives a PageList; a plain list is converted directly.
	 */
	private List<DataDisplaySearchVm> querySearchVm(DataDisplayQueryCmd queryCmd) {
		List<DataDisplay> modelList = dataDisplayRepository.advanceQuery(queryCmd);
		if (PageList.class.isAssignableFrom(modelList.getClass())) {
			PageList pageList = (PageList) modelList;
			return pageList.replaceDatas(dataDisplaySearchVmFactory.create(modelList));
		} else {
			return dataDisplaySearchVmFactory.create(modelList);
		}
	}

	@Override
	public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
		return getFormPageDatum();
	}
	@Override
	public Map<String, Object> getFormulaMeaning(IndexsAssoc assoc) {
		Map<String, Object> datum = new HashMap<>(16);
		Indexs index = indexsRepository.getByAssoc(assoc);
		// The map gets "success" and "formulaMeaning" only when the meaning is non-empty;
		// otherwise it is returned empty.
		if(null!=index.getFormulaMeaning()&&!"".equals(index.getFormulaMeaning())){
			datum.put("success",true);
			datum.put("formulaMeaning",index.getFormulaMeaning());
		}
		return datum;
	}

	@Override
	public Map<String, Object> getEditPageDatum(DataDisplayAssoc modelAssoc,ModelAndView modelAndView) {
		Map<String, Object> datum = new HashMap<>();
		DataDisplay dataDisplay = dataDisplayRepository.getByAssoc(modelAssoc);
		// A display with no parent is shown under parent id 1 on the form; this changes only the
		// loaded object, and nothing is saved here.
		if(dataDisplay.getParentDisplayAssoc()==null){
            dataDisplay.setParentDisplayAssoc(new DataDisplayParentAssoc(1l));
        }
		Indexs indexs = indexsRepository.getByAssoc(dataDisplay.getIndexsAssoc());
        String warningVal = dataDisplay.getWarningValue();
		// The type, the index's formula meaning (as ext1) and the warning value go straight onto
		// the view, while the model and the form lists go into the returned map.
		modelAndView.addObject("type",dataDisplay.getType());
		modelAndView.addObject("ext1",indexs.getFormulaMeaning());
		modelAndView.addObject("warningVal",warningVal);
		datum.put("model", dataDisplay);
		datum.putAll(getFormPageDatum());
		return datum;
	}

	private Map<String, Object> getFormPageDatum() {
		Map<String, Object> datum = new HashMap<>();
		datum.putAll(getBasecodeDatum());
		return datum;
	}

	@Override
	public Map<String, Object> getInfoPageDatum(DataDisplayAssoc modelAssoc) {
		Map<String, Object> datum = new HashMap<>();
		datum.put("model", dataDisplayInfoVmFactory.createByAssoc(modelAssoc));
		return datum;
	}

	@Override
	public void executeSave(DataDisplaySaveCmd saveCmd) {
		// An uploaded file is stored under a random UUID name that keeps the original suffix, and
		// that name is written to ext2 before mapping; for example, "chart.PNG" becomes
		// "<uuid>.PNG", and a name with no dot gets no suffix.
		if(saveCmd.getMultipartFile()!=null){
			try {
				MultipartFile file = saveCmd.getMultipartFile();
				String imgName = file.getOriginalFilename();
				int dotIndex = imgName.lastIndexOf(".");
				String fileSuffix = dotIndex >= 0 ? imgName.substring(dotIndex, imgName.length()) : "";
				String filename = UUID.randomUUID().toString() + fileSuffix;
				saveCmd.setExt2(filename);
				Parameter parameter = parameterRepository.getByKey("server.upload-file-path");
				String fileAddr = parameter.getValue();
				// The upload path parameter is joined to the file name with no separator in
				// between, so its value must end with one.
				String path = fileAddr + filename;
				File files = new File(path);
				//判断文件父目录是否存在
				File fileParent = files.getParentFile();
				// The directories and an empty file are created only when the parent folder is
				// missing; saveFileFromInputStream then writes the content.
				if (!fileParent.exists()) {
					fileParent.mkdirs();
					files.createNewFile();
				}
				//保存文件
				downOrUploadFile.saveFileFromInputStream(file,path);
			}catch (Exception e){
				// Any upload failure is rethrown unchecked, so the method stops before any model
				// is created or saved.
				throw new RuntimeException(e);
			}
		}
		// Type 3 always gets a random picture name from "1.png" to "12.png" (nextInt(12) yields 0
		// to 11), which replaces any uploaded file name set above.
		if("3".equals(saveCmd.getType().toString())){
			int num = new Random().nextInt(12)+1;
			String img = num + ".png";
			saveCmd.setExt2(img);
		}
		// A fresh model receives the command fields through the mapper and is persisted by
		// saveOrUpdate.
		DataDisplay model = dataDisplayRepository.newModel();
		mapper.map(saveCmd, model);
		model.saveOrUpdate();
	}

	@Override
	public void executeUpdate(DataDisplayUpdateCmd updateCmd) {
		// The stored entity is loaded by id and the command is mapped onto it before saving.
		DataDisplay model = dataDisplayRepository.getById(updateCmd.getId());
		mapper.map(updateCmd, model);
		model.saveOrUpdate();
	}

	@Override
	public void executeDelete(DataDisplayAssoc[] modelAssocs) {

		dataDisplayRepository.deleteByAssocs(modelAssocs);
	}

	@Override
	public List<DataDisplayParentVm> getBaseDatasByType(int type, LocalDate statisticTime, LocalDate lastYear) {
		List<DataDisplayParentVm> needVms = new ArrayList<>();
		List<DataDisplayParent> parents = dataDisplayParentRepository.getAllEnable(true);
		List<DataDisplayParentVm> baseDatasByType = dataDisplayParentVmFactory.create(parents);

		// Each parent is returned with its children and with values for both statisticTime and
		// lastYear; a parent is added only when it has at least one child, so an empty display
		// table yields an empty list.
		if (baseDatasByType.size() > 0) {
			List<Long> parentIds = baseDatasByType.stream().map(t->t.getId()).collect(Collectors.toList());
			List<DataDisplay> dataDisplays = dataDisplayRepository.getByParentsIds(parentIds);
			formulaApp.refreshData();
			for (DataDisplayParentVm vm : baseDatasByType) {
				List<DataDisplay> childsList = new ArrayList<>();
				if (dataDisplays.size() > 0) {
					for (DataDisplay child : dataDisplays) {
						if (vm.getId().equals(child.getParentDisplayAssoc().getId())) {
							childsList.add(child);
						}
						// The child view models are rebuilt on every pass, so after the loop the
						// parent holds view models for all children that matched its id.
						List<DataDisplaySearchVm> childVms = dataDisplaySearchVmFactory.create(childsList);
						vm.setDataDisplaySearchVms(childVms);
					}

					if (vm.getDataDisplaySearchVms().size() > 0) {
						for (DataDisplaySearchVm childVm : vm.getDataDisplaySearchVms()) {
							if (childVm.getIndexsVm()!=null) {
								// Both dates are formatted yyyy-MM-dd for calculate; a child with
								// no index view model gets no computed values.
								String time = statisticTime.toString("yyyy-MM-dd");
								String lastTime = lastYear.toString("yyyy-MM-dd");
								String formula = childVm.getIndexsVm().getFormulaStr();
								String cormulaVal = formulaApp.calculate(formula,time);
								childVm.setClaculatorVal(cormulaVal);

								String lastCormulaVal = formulaApp.calculate(formula,lastTime);
								childVm.setLastYearVal(lastCormulaVal);
							}
						}

						needVms.add(vm);
					}
				}
			}
		}

		return needVms;

	}

	@Override
	public List<DataDisplaySearchVm> getSchoolInfoByType(int type, LocalDate statisticTime) {
		List<DataDisplaySearchVm> childVms = new ArrayList<>();
		// Items of the given type are fetched with a null second argument; only items with an
		// index view model get a calculated value.
		List<DataDisplay> modelList = dataDisplayRepository.getBaseDatasByType(type, null);
		if (modelList.size() > 0) {
			childVms = dataDisplaySearchVmFactory.create(modelList);
			if (childVms.size() > 0) {
				formulaApp.refreshData();
				for (DataDisplaySearchVm childVm : childVms) {
					if (childVm.getIndexsVm()!=null) {
						String time = statisticTime.toString("yyyy-MM-dd");
						String formula = childVm.getIndexsVm().getFormulaStr();
						String cormulaVal = formulaApp.calculate(formula,time);
						childVm.setClaculatorVal(cormulaVal);
					}
				}
			}
		}
		return childVms;

	}

	@Override
	public boolean isCodeUnique(DataDisplayAssoc dataDisplayAssoc, Integer orders) {
		return dataDisplayRepository.isCodeUnique(dataDisplayAssoc,orders);
	}

	@Override
	public List<DataDisplaySearchVm> getCoreDatasByType(int type, LocalDate statisticTime) {
		List<DataDisplaySearchVm> childVms = new ArrayList<>();
		// The fixed type 5 selects the teaching core data fetched for statisticTime, which is then
		// matched to items by index id.
		int coreType = 5;
			List<DataDisplay> modelList = dataDisplayRepository.getBaseDatasByType(type, null);
		List<TeachingCoreData> teachingCoreDatas = teachingCoreDataRepository.getDatasByIndexsId(coreType,statisticTime);
		if (modelList.size() > 0) {
			childVms = dataDisplaySearchVmFactory.create(modelList);
			if (childVms.size() > 0) {
				formulaApp.refreshData();
				for (DataDisplaySearchVm childVm : childVms) {
					if (childVm.getIndexsVm()!=null) {
						String time = statisticTime.toString("yyyy-MM-dd");
						String formula = childVm.getIndexsVm().getFormulaStr();
						String cormulaVal = formulaApp.calculate(formula,time);
						// A null calculation is stored as "0", so returnWarn compares against
						// zero.
						if(cormulaVal!=null) {
							childVm.setClaculatorVal(cormulaVal);
						}else{
							childVm.setClaculatorVal("0");
						}
						// The loop has no break, so when several core records share an index id,
						// the last one in the list wins.
						for (TeachingCoreData teachingCoreData: teachingCoreDatas){
							if( null != teachingCoreData && null != teachingCoreData.getIndexsAssoc() && childVm.getIndexsVm().getId().equals(teachingCoreData.getIndexsAssoc().getId())){
								childVm.setCoreVal(teachingCoreData.getDataVal());
							}
						}
					}
				}
			}
		}
		// This runs even when no items were found; an empty list passes through unchanged.
		childVms = returnWarn(childVms);
		return childVms;

	}
	/**
	 * Replaces each item's warning setting with the result for its calculated value. The setting
	 * is a ";"-separated list of entries, each "label:range" or "label:range,extra". The first
	 * entry whose range holds the value gives "label,extra", or "label,range" when there is no
	 * extra. For example, "A:0~60;B:60~100,green" with value 75 fails A, then B matches and yields
	 * "B,green".
	 */
	private List<DataDisplaySearchVm> returnWarn(List<DataDisplaySearchVm> childVms){
		try {
			for (int i = 0; i < childVms.size(); i++) {
				String equVal = childVms.get(i).getClaculatorVal();
				String warnStr = childVms.get(i).getWarningValue();
				// An empty or null setting becomes "未配置"; each failed entry writes "未匹配", which
				// stays if no later entry matches.
				if (null != warnStr && !"".equals(warnStr)) {
					String[] warnChar = warnStr.split(";");
					for (int m = 0; m < warnChar.length; m++) {
						if (isExist(warnChar[m].split(":")[1].split(",")[0], equVal)) {
							// The comma test looks at the whole entry, so a comma in the label
							// also takes this branch.
							if (warnChar[m].contains(",")) {
								childVms.get(i).setWarningValue(warnChar[m].split(":")[0] + "," + warnChar[m].split(":")[1].split(",")[1]);
							} else {
								childVms.get(i).setWarningValue(warnChar[m].split(":")[0] + "," + warnChar[m].split(":")[1]);
							}
							break;
						} else {
							childVms.get(i).setWarningValue("未匹配");
						}
					}
				} else {
					childVms.get(i).setWarningValue("未配置");
				}
			}
			return childVms;
		}catch (Exception e){
			e.printStackTrace();
			return childVms;
		}
	}
	/**
	 * Tests the value against one range string; a null or empty value counts as 0, and each bound
	 * is parsed as a float.
	 */
	private boolean isExist(String str,String equVal){
		float equValF;
		if(!"".equals(equVal)&&null!=equVal) {
			equValF = Float.parseFloat(equVal);
		}else{
			equValF = 0f;
		}
		float beSection;
		float afSection = 0f;
		String[] section = str.split("~");
		// "~x" matches values up to and including x; with nothing after the tilde the bound stays
		// 0, so only values at or below 0 match.
		if(str.indexOf("~")==0){
			// "~x": no lower bound, x is the upper bound
			String upperSection = section.length > 1 ? section[1] : "";
			if(!"".equals(upperSection)){
				afSection = Float.parseFloat(upperSection);
			}
			if(afSection>=equValF){
				return true;
			}else {
				return false;
			}
		}else if(section.length>1) {
			// "a~b" is half-open: "60~80" matches 60 and 75 but not 80.
			beSection = Float.parseFloat(section[0]);
			afSection = Float.parseFloat(section[1]);
			if(beSection<=equValF&&afSection>equValF){
				return true;
			}else {
				return false;
			}
		}else {
			// A single number, or "a~" (whose split drops the empty tail), matches values at or
			// above that number.
			beSection = Float.parseFloat(section[0]);
			if(beSection<=equValF){
				return true;
			}else {
				return false;
			}
		}
	}
}
