/*
 * Refreshes a Word line chart from its embedded workbook. The first sheet's cells hold
 * placeholders, which are evaluated through a data replace handler and Redis and written back as
 * values. Each data row becomes one category: column 0 is its label and column k holds the value
 * for series k-1. The collected rows then replace the cached points and the cell references of
 * each series in the plot area's first line chart.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.CellCopyPolicy;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTAxDataSource;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumData;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumDataSource;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrData;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrVal;
import org.springframework.data.redis.core.RedisOperations;

public class LineChartHandler implements IChartHandler {

	/**
	 * The chart whose embedded workbook and chart XML are both rewritten by refreshChart.
	 */
	private XWPFChart chart;

	public LineChartHandler(XWPFChart chart) {
		super();
		this.chart = chart;
	}

	@Override
	public void refreshChart(IDataReplaceHandler dataReplaceHandler,RedisOperations<String, String> redisOperations, String statisticTime, String... args) throws Exception {

		XSSFWorkbook workbook = chart.getWorkbook();
		XSSFSheet sheet = workbook.getSheetAt(0);
		// One entry per category row, each a single-key map from the row's label to its values in
		// column order. A row whose label is empty is left out.
		List<Map<String, List<Double>>> dataMapList = new ArrayList<Map<String, List<Double>>>();

		// A list prefix in cell A2 selects list mode, where that one template row is repeated once
		// per record read from Redis. Otherwise each row's cells are evaluated as they stand.
		if(sheet.getRow(1) != null && sheet.getRow(1).getCell(0) != null
				&& sheet.getRow(1).getCell(0).getStringCellValue().contains(dataReplaceHandler.getListPrefix())){
			String text = sheet.getRow(1).getCell(0).getStringCellValue();
			// The Redis key is the part of the placeholder code before the first split separator.
			// args[1] is passed as the college id.
			String key = dataReplaceHandler.getKeyCode(text).split(dataReplaceHandler.getSplit())[0];
			List<Map<String, Object>> valueMapList = (List<Map<String, Object>>)dataReplaceHandler.findRedis(redisOperations,statisticTime,args[1],key);
			if(CollectionUtils.isEmpty(valueMapList)){
				// With no records, the template row is removed and no categories are collected.
				sheet.removeRow(sheet.getRow(1));
			}else{
				List<XSSFRow> copyRows = new ArrayList<>();
				copyRows.add(sheet.getRow(1));
				// Row 1 is copied to rows 2 through n, so n records fill sheet rows 1..n. For
				// example, 3 records give copies at rows 2 and 3.
				for(int i=1;i<valueMapList.size();i++) {
					sheet.copyRows(copyRows,1+i, new CellCopyPolicy());
				}
				Pattern p = Pattern.compile(dataReplaceHandler.getMatch());
				for(int i = 0;i<valueMapList.size();i++){
					Map<String, List<Double>> dataMap = new HashMap<>();
					String dataKey = "";
					List<Double> dataList = new ArrayList<>();
					XSSFRow row = sheet.getRow(i + 1);
					for(int j = 0;j<row.getPhysicalNumberOfCells();j++){
						XSSFCell cell  = row.getCell(j);
						String cellText = "";
						if(j==0){
							cellText = cell.getStringCellValue();
						}else{
							cellText = cell.getStringCellValue();
						}
						if(!Strings.isNullOrEmpty(cellText)){
							Matcher m = p.matcher(cellText);
							Map<String, Object> otherMap = new HashMap<>();
							// Non-list placeholders in the cell are resolved first. They are
							// handed to caculateListValue together with the current record.
							while (m.find()) {
								String otherKey = m.group();
								otherMap.put(otherKey, dataReplaceHandler.caculateValue(redisOperations,statisticTime,otherKey,args));
							}
							String value = dataReplaceHandler.caculateListValue(valueMapList.get(i),otherMap,cellText);
							// An unresolved value becomes -- in the label column and 0.0
							// elsewhere, so each value column still yields one number.
							if(null == value){
								if(j==0){
									cell.setCellValue("--");
									dataKey="--";
								}else{
									cell.setCellValue(0.0);
									dataList.add(Double.valueOf("0"));
								}
							}else{
								if(j==0){
									cell.setCellValue(value.toString());
									dataKey=value.toString();
								}else{
									// Value cells must resolve to text that parses as a double, or
									// Double.valueOf throws NumberFormatException.
									cell.setCellValue(Double.valueOf(value.toString()));
									dataList.add(Double.valueOf(value.toString()));
								}
							}
						}
					}
					if(!Strings.isNullOrEmpty(dataKey)){
						dataMap.put(dataKey, dataList);
						dataMapList.add(dataMap);
					}
				}
			}
		}else{
			// Row 0 is the header. Missing rows are skipped, column 0 is kept as the label, and
			// each other cell is evaluated through caculateValue, with null becoming 0.
			for (int i = 1; i <= sheet.getLastRowNum(); i++) {
				Map<String, List<Double>> dataMap = new HashMap<>();
				XSSFRow row = sheet.getRow(i);
				if (row == null) {
					continue;
				}
				String key = "";
				List<Double> dataList = new ArrayList<>();
				for (int j = 0; j < row.getPhysicalNumberOfCells(); j++) {
					// Cells are read by index up to the physical cell count, and each must hold
					// text.
					String text = row.getCell(j).getStringCellValue();
					if (j == 0) {
						key = text;
					} else {
						String valueKey = text;
						Object value = dataReplaceHandler.caculateValue(redisOperations, statisticTime, valueKey, args);
						if (null == value) {
							row.getCell(j).setCellValue(Double.valueOf(0));
							dataList.add(Double.valueOf(0));
						} else {
							row.getCell(j).setCellValue(Double.valueOf(value.toString()));
							dataList.add(Double.valueOf(value.toString()));
						}
					}
				}
				if(!Strings.isNullOrEmpty(key)){
					dataMap.put(key,dataList);
					dataMapList.add(dataMap);
				}
			}
		}

		//刷新折线数据图
		CTChart ctChart = chart.getCTChart();
		CTPlotArea ploatArea = ctChart.getPlotArea();
		// Only the first line chart in the plot area is refreshed.
		CTLineChart lineChart = ploatArea.getLineChartArray(0);
		List<CTLineSer> sers = lineChart.getSerList();
		// Series i takes the i-th value of each row, which is sheet column i+1. So each row must
		// hold at least as many values as there are series.
		for (int i=0; i<sers.size();i++) {
			CTLineSer ser = sers.get(i);
			CTAxDataSource cat = ser.getCat();//X轴标题
			CTNumDataSource num = ser.getVal();//Y轴数据

			CTStrData strData = cat.getStrRef().getStrCache();
			CTNumData numData = num.getNumRef().getNumCache();

			// The cached points are cleared and the point count is set to the new row count, so no
			// template points remain.
			strData.setPtArray(null);
			numData.setPtArray(null);
			(strData.isSetPtCount() ? strData.getPtCount() : strData.addNewPtCount()).setVal(dataMapList.size());
			(numData.isSetPtCount() ? numData.getPtCount() : numData.addNewPtCount()).setVal(dataMapList.size());
			//设置图表数据
			for(int j=0;j<dataMapList.size();j++){
				CTStrVal val=strData.addNewPt();
				val.setIdx(j);
				// The category text is the row map's single key, shared by all series.
				val.setV(dataMapList.get(j).keySet().iterator().next().toString());
				CTNumVal numVal=numData.addNewPt();
				numVal.setIdx(j);
				numVal.setV(dataMapList.get(j).get(dataMapList.get(j).keySet().iterator().next()).get(i).toString());
			}
			//图表数据非空时，调整X轴标题、Y轴数据区域
			if(CollectionUtils.isNotEmpty(dataMapList)){
				// Range row 0 is the header, so n data rows give A2:A(n+1) on Sheet1.
				String axisDataRange = new CellRangeAddress(1, dataMapList.size(), 0, 0).formatAsString("Sheet1",true);
				cat.getStrRef().setF(axisDataRange);
				// For 3 rows and series 1, the values range is Sheet1!$C$2:$C$4 and the categories
				// range is Sheet1!$A$2:$A$4.
				String numDataRange = new CellRangeAddress(1, dataMapList.size(), i + 1, i + 1).formatAsString("Sheet1",true);
				num.getNumRef().setF(numDataRange);
			}
		}
	}
}
