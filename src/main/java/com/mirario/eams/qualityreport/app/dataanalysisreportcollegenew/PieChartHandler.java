/*
 * Refreshes a pie chart embedded in a Word document from computed values. The chart's own workbook
 * drives the data. From row 1 on, column 0 holds the slice name and column 2 holds a key that
 * dataReplaceHandler turns into a number, which is written into column 1. The name and number
 * pairs then replace the cached points of every series in the first pie chart. Each series'
 * formulas are pointed at the rows written, so the chart shows the new data.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTAxDataSource;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumData;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumDataSource;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrData;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrVal;
import org.springframework.data.redis.core.RedisOperations;

public class PieChartHandler implements IChartHandler{

	/**
	 * The chart whose workbook and chart XML are both rewritten by refreshChart.
	 */
	private XWPFChart chart;
	
	public PieChartHandler(XWPFChart chart) {
		this.chart = chart;
	}
	@Override
	public void refreshChart(IDataReplaceHandler dataReplaceHandler,RedisOperations<String, String> redisOperations,String statisticTime,String...  args) throws Exception {
		XSSFWorkbook workbook = chart.getWorkbook();
        XSSFSheet sheet = workbook.getSheetAt(0);
        // 要写入的数据, 每行一个 名称-数值 对
        List<Map<String,Double>> dataList = new ArrayList<>();
        // Row 0 is the header. getLastRowNum is the index of the last row, so rows after a gap
        // are still read.
        for(int i=1;i<=sheet.getLastRowNum();i++) { // 跳过第一行
        	// Each map holds exactly one entry, name to value, so the first key of its key set is
        	// that name.
        	HashMap<String, Double> dataMap = new HashMap<>();
        	XSSFRow row = sheet.getRow(i);
        	// Rows with no name cell or no key cell are skipped and add nothing to dataList.
        	if(null == row || null == row.getCell(0) || null == row.getCell(2)) {
        		continue;
        	}
        	String key = row.getCell(0).getStringCellValue();
            String valueKey = row.getCell(2).getStringCellValue();
            // The value's text must parse as a double, or Double.valueOf throws
            // NumberFormatException; a null value is stored as 0.
            Object value = dataReplaceHandler.caculateValue(redisOperations, statisticTime, valueKey, args);
            if(null == value) {
            	row.getCell(1).setCellValue(0d);
            	dataMap.put(key, 0d);
            }else {
            	row.getCell(1).setCellValue(Double.valueOf(value.toString()));
            	dataMap.put(key, Double.valueOf(value.toString()));
            }
            dataList.add(dataMap);
        }
        // 更改图表中的内容
        // 获取图表的ctChart对象
        CTChart ctChart = chart.getCTChart();
        CTPlotArea ploatArea = ctChart.getPlotArea();
        CTPieChart pieChart = ploatArea.getPieChartArray(0);
        List<CTPieSer> seriesList = pieChart.getSerList();
        
        CTPieSer pieSer = null;
        // 防止有多个系列
        for(int i=0;i<seriesList.size();i++) {
            pieSer = seriesList.get(i);
            CTAxDataSource cat = pieSer.getCat();
            CTNumDataSource num = pieSer.getVal();
            CTStrData strData = cat.getStrRef().getStrCache();
            CTNumData numData = num.getNumRef().getNumCache();
            // 先清空
            strData.setPtArray(null);
            numData.setPtArray(null);
            for(int j=0;j<dataList.size();j++) {
                // 设置CAT中的数据来源
                CTStrVal val = strData.addNewPt();
                // idx is the 0-based point position; the category and value points share it, which
                // pairs each name with its number.
                val.setIdx(j);
                val.setV(dataList.get(j).keySet().iterator().next());
                // 设置Val中的数据来源
                CTNumVal numVal = numData.addNewPt();
                numVal.setIdx(j); // 第几个数据
                numVal.setV(dataList.get(j).get(dataList.get(j).keySet().iterator().next()).toString());
            }
            // 对于饼图可以把数据的个数给标注一下
            strData.getPtCount().setVal(dataList.size());
            // Both caches report the number of rows read as their point count.
            numData.getPtCount().setVal(dataList.size());
            // 需要重新定义下Cat和Value的Ref,否则显示的序列数据还是更改之前的
            String axisDataRange = new CellRangeAddress(1, dataList.size(), 0, 0).formatAsString("Sheet1", true);
            cat.getStrRef().setF(axisDataRange);
            String numDataRange = new CellRangeAddress(1, dataList.size(), 1, 1).formatAsString("Sheet1", true);
            num.getNumRef().setF(numDataRange);
        }
        
	}

}
