/*
 * Serves a report-browsing page in two steps. getIndexDatum gathers the distinct years and batches
 * found in several repositories for each record type code "1" to "6". getSearchResult turns a
 * chosen type code plus selected years or batches into report-server view URLs. The same number
 * keys the index result and picks template names from the two static maps, so the two calls stay
 * in step only while both use the same codes. getNoRepartData is the shared de-duplication step
 * that keeps the order of the sorted dormitory queries.
 */
package com.mirario.eams.informationaggregation.app;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.repo.DormitoryQueryCmd;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.informationaggregation.app.command.InformationAggregationSearchCmd;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationQueryCmd;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderQueryCmd;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class InformationAggregationAppImpl implements InformationAggregationApp {

	/**
	 * Base address of the report server, read from the finereportURL property; paths are appended
	 * with no separator, so the value needs its own trailing slash or the base and "webroot" run
	 * together.
	 */
	@Value("${finereportURL}")
	private String finereportURL;

	@Autowired
	private CourseQualityRepository courseQualityRepository;
	@Autowired
	private ProposalRepository proposalRepository;
	@Autowired
	private DormitoryRepository dormitoryRepository;
	@Autowired
	private TeachingEvaluationRepository teachingEvaluationRepository;
	@Autowired
	private TeachingOrderRepository teachingOrderRepository;

	/**
	 * Type code to year-level report template; codes 1 to 6 match the keys built in getIndexDatum,
	 * and a code missing here yields no year URLs.
	 */
	private static final Map<Integer,String> YEARS_CPT_NAMES = Maps.newHashMap();
	/**
	 * Type code to batch-level template; code 6 maps to an empty name, which the isNotEmpty check
	 * in getSearchResult treats like a missing one, so type 6 never gets batch URLs.
	 */
	private static final Map<Integer,String> YEARSMONTH_CPT_NAMES = Maps.newHashMap();

	static {
		YEARS_CPT_NAMES.put(1,"TEACHING_ORDER_YEARS.cpt");	// 教学秩序
		YEARS_CPT_NAMES.put(2,"GOOD_DORMITORY_YEARS.cpt");	// 优秀宿舍
		YEARS_CPT_NAMES.put(3,"BAD_DORMITORY_YEARS.cpt");		// 后进宿舍
		YEARS_CPT_NAMES.put(4,"TEACHING_EVALUATION_YEARS.cpt");	// 教学评估
		YEARS_CPT_NAMES.put(5,"COURSE_QUALITY_YEARS.cpt");	// 教学事故
		YEARS_CPT_NAMES.put(6,"PROPOSAL_YEARS.cpt");

		YEARSMONTH_CPT_NAMES.put(1,"TEACHING_ORDER_YEARS_MONTH.cpt");
		YEARSMONTH_CPT_NAMES.put(2,"GOOD_DORMITORY_YEARS_MONTH.cpt");
		YEARSMONTH_CPT_NAMES.put(3,"BAD_DORMITORY_YEARS_MONTH.cpt");
		YEARSMONTH_CPT_NAMES.put(4,"TEACHING_EVALUATION_YEARS_MONTH.cpt");
		YEARSMONTH_CPT_NAMES.put(5,"COURSE_QUALITY_YEARS_MONTH.cpt");
		YEARSMONTH_CPT_NAMES.put(6,"");
	}

	@Override
	public Map<String, Object> getSearchResult(InformationAggregationSearchCmd cmd) {
		Map<String, Object>  datum = Maps.newHashMap();
		List<String> years = cmd.getYears();
		List<String> yearsMonth = cmd.getYearsMonth();
		List<String> yearsURLs = Lists.newArrayList();
		List<String> yearsMonthURLs = Lists.newArrayList();
		// A type code absent from the maps returns null here, which fails the isNotEmpty checks
		// below just as an empty name does.
		String yearsCptName = YEARS_CPT_NAMES.get(cmd.getTypes());
		String yearsMonthCptName = YEARSMONTH_CPT_NAMES.get(cmd.getTypes());
		if (CollectionUtils.isNotEmpty(years) && StringUtils.isNotEmpty(yearsCptName)) {
		    // %252F is a percent-encoded %2F, so the separator inside the reportlet value stays
		    // encoded after the query string is decoded once; the year itself is appended without
		    // any encoding.
		    years.forEach(year -> yearsURLs.add(finereportURL + "webroot/ReportServer?reportlet=RCJX%252F" + yearsCptName + "&years=" + year + "&op=view"));
        }
		datum.put("yearsURLs", yearsURLs);

		if (CollectionUtils.isNotEmpty(yearsMonth) && StringUtils.isNotEmpty(yearsMonthCptName)) {
		    // Same pattern as the year URLs, but with the yearsMonth parameter and the batch-level
		    // template.
		    yearsMonth.forEach(yearMonth -> yearsMonthURLs.add(finereportURL + "webroot/ReportServer?reportlet=RCJX%252F" + yearsMonthCptName + "&yearsMonth=" + yearMonth + "&op=view"));
        }
		datum.put("yearsMonthURLs", yearsMonthURLs);

		return datum;
	}

	@Override
	public Map<String, Object> getIndexDatum() {
		Map<String, Map<String, List<String>>> yearOrMonthsResults = Maps.newHashMap();

		// 教学秩序 1
		Map<String, List<String>> teachingOrderYearOrMonths = Maps.newHashMap();
		TeachingOrderQueryCmd queryCmd = new TeachingOrderQueryCmd();
		// The page is set to null before the query, as for every advanceQuery call in this method.
		queryCmd.setQueryPage__(null);
		List<TeachingOrder> modelList = teachingOrderRepository.advanceQuery(queryCmd);
		// Collecting into sets drops duplicates but gives no defined order, so these lists reach
		// the caller in hash order, unlike the sorted dormitory lists.
		Set<String>  schoolYearList = modelList.stream().map(i -> i.getYears()).collect(Collectors.toSet());
		Set<String>  batchList = modelList.stream().map(i -> i.getBatch()).collect(Collectors.toSet());
		teachingOrderYearOrMonths.put("years", Lists.newArrayList(schoolYearList));
		teachingOrderYearOrMonths.put("yearsMonth", Lists.newArrayList(batchList));
		yearOrMonthsResults.put("1", teachingOrderYearOrMonths);

		// 优秀宿舍 2
		DormitoryQueryCmd dormitoryQueryCmdByYears = new DormitoryQueryCmd();
		dormitoryQueryCmdByYears.setQueryPage__(null);
		// A descending sort followed by getNoRepartData keeps the descending order while removing
		// repeats: years 2021, 2021, 2020 become [2021, 2020].
		dormitoryQueryCmdByYears.setSort__(new Sort("years", SortType.DESC));
		dormitoryQueryCmdByYears.setTypes(1);
		Map<String, List<String>> goodDormitoryYearOrMonths = Maps.newHashMap();
		List<Dormitory> dormitoryList = dormitoryRepository.advanceQuery(dormitoryQueryCmdByYears);
		List<String>  yearList = dormitoryList.stream().map(Dormitory::getYears).collect(Collectors.toList());
		List<String>  yearListNew = getNoRepartData(yearList);
		goodDormitoryYearOrMonths.put("years", yearListNew);

		// Second query on the same types value, sorted by batch, because one result list cannot be
		// in both orders needed for the years and batch lists.
		DormitoryQueryCmd dormitoryQueryCmdByBatch = new DormitoryQueryCmd();
		dormitoryQueryCmdByBatch.setQueryPage__(null);
		dormitoryQueryCmdByBatch.setSort__(new Sort("batch", SortType.DESC));
		dormitoryQueryCmdByBatch.setTypes(1);
		List<Dormitory> dormitoryListByBatch = dormitoryRepository.advanceQuery(dormitoryQueryCmdByBatch);
		List<String>  yearsMonthList = dormitoryListByBatch.stream().map(Dormitory::getBatch).collect(Collectors.toList());
		List<String>  yearsMonthListNew = getNoRepartData(yearsMonthList);
		goodDormitoryYearOrMonths.put("yearsMonth", yearsMonthListNew);
		yearOrMonthsResults.put("2", goodDormitoryYearOrMonths);

		// 后进宿舍 3
		DormitoryQueryCmd baddormitoryQueryCmd = new DormitoryQueryCmd();
		baddormitoryQueryCmd.setQueryPage__(null);
		baddormitoryQueryCmd.setSort__(new Sort("years", SortType.DESC));
		// Same pair of queries as the block above with types set to 2; the results fill the entry
		// under key "3".
		baddormitoryQueryCmd.setTypes(2);
		Map<String, List<String>> badDormitoryYearOrMonths = Maps.newHashMap();
		List<Dormitory> baddormitoryList = dormitoryRepository.advanceQuery(baddormitoryQueryCmd);
		List<String>  badyearList = baddormitoryList.stream().map(Dormitory::getYears).collect(Collectors.toList());
		List<String>  badyearListNew = getNoRepartData(badyearList);
		badDormitoryYearOrMonths.put("years", badyearListNew);

		DormitoryQueryCmd badDormitoryQueryCmdByBatch = new DormitoryQueryCmd();
		badDormitoryQueryCmdByBatch.setQueryPage__(null);
		badDormitoryQueryCmdByBatch.setSort__(new Sort("batch", SortType.DESC));
		badDormitoryQueryCmdByBatch.setTypes(2);
		List<Dormitory> badDormitoryListByBatch = dormitoryRepository.advanceQuery(badDormitoryQueryCmdByBatch);
		List<String>  badyearsMonthList = badDormitoryListByBatch.stream().map(Dormitory::getBatch).collect(Collectors.toList());
		List<String>  badyearsMonthListNew = getNoRepartData(badyearsMonthList);
		badDormitoryYearOrMonths.put("yearsMonth", badyearsMonthListNew);
		yearOrMonthsResults.put("3", badDormitoryYearOrMonths);

		// 教学评估4
		Map<String, List<String>> teachingEvaluationYearOrMonths = Maps.newHashMap();
		TeachingEvaluationQueryCmd evaluationQueryCmd = new TeachingEvaluationQueryCmd();
		evaluationQueryCmd.setQueryPage__(null);
		List<TeachingEvaluation> evaluations = teachingEvaluationRepository.advanceQuery(evaluationQueryCmd);
		// As in the teaching-order block, sets remove duplicates but leave both lists in hash
		// order.
		Set<String>  evaluationYears = evaluations.stream().map(i -> i.getYears()).collect(Collectors.toSet());
		Set<String>  evaluationYearsOrMonth = evaluations.stream().map(i -> i.getBatch()).collect(Collectors.toSet());
		teachingEvaluationYearOrMonths.put("years", Lists.newArrayList(evaluationYears));
		teachingEvaluationYearOrMonths.put("yearsMonth", Lists.newArrayList(evaluationYearsOrMonth));
		yearOrMonthsResults.put("4", teachingEvaluationYearOrMonths);


		// 教学事故 5
		Map<String, List<String>> courseQualityYearOrMonths = Maps.newHashMap();
		// The repository returns the lists directly: argument 1 fills the years entry and 2 the
		// batch entry, and this method neither sorts nor de-duplicates them.
		courseQualityYearOrMonths.put("years", courseQualityRepository.getYearsOrBatch(1));
		courseQualityYearOrMonths.put("yearsMonth", courseQualityRepository.getYearsOrBatch(2));
		yearOrMonthsResults.put("5", courseQualityYearOrMonths);

		// 建议意见 6
		Map<String, List<String>> proposalYearOrMonths = Maps.newHashMap();
		proposalYearOrMonths.put("years", proposalRepository.getYearsOrBatch(1));
		proposalYearOrMonths.put("yearsMonth", proposalRepository.getYearsOrBatch(2));
		yearOrMonthsResults.put("6", proposalYearOrMonths);

		Map<String, Object>  datum = Maps.newHashMap();
		datum.put("yearOrMonthResults", yearOrMonthsResults);
		return datum;
	}

	@Override
	public List<String> getNoRepartData(List<String> list) {
		HashMap<String, String>hashMap=new HashMap<>(16);
		List<String> newList = Lists.newArrayList();
		if (list.size() > 0) {
			for (String s : list) {
				String value = hashMap.get(s);
				if (StringUtils.isBlank(value)) {
					hashMap.put(s,s);
					newList.add(s);
				}
			}
		}
		hashMap.clear();
		return newList;
	}

}
