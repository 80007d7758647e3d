/*
 * Fills a Word report template, held as an Apache POI XWPFDocument, with report data. getBuild is
 * the entry point. It first replaces ${key} placeholders in body paragraphs from a string map. It
 * then walks the tables and gives each one of four treatments, chosen by the text the table holds:
 * per-cell placeholder and image replacement, column-wise filling by createCells for two
 * fixed-label tables, or row-wise growth by insertTable from the row list stored under a {key}.
 * Row values come from getCellList, getCellListForFourOne, getCorrectCellList or the training
 * total. mergeRun is called before any lookup so that a placeholder split over several runs can be
 * matched.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring creates and wires this component. getCellList and getCorrectCellList read the injected
 * getParamData field, so an instance made with new would leave that field null and fail on the
 * first ratio cell.
 */
@Component
public class WordNewUtils {

	/**
	 * Builds ratio cells. Each call passes a part and its whole, such as SENIORCOUNT and TOTAL,
	 * and the BigDecimal it returns goes straight into the cell list. None of the static methods
	 * use it.
	 */
	@Autowired
	protected GetParamData getParamData;
	
	/**
	 * 
	 * @Description  合并被拆分到多个run中的占位符
	 * @param p
	 */
	protected static void mergeRun(XWPFParagraph p) {
		// The whole paragraph text decides which pass runs. If it holds both "$" and "}", the pass
		// joins runs from a "$" up to the next "}". Only when that test fails does the "{ ... }"
		// pass run. Both passes keep the first run of a placeholder and fold the later runs into
		// it, so the joined text takes that first run's font and style.
		String text = p.getText();
		// Example: runs "Name: ${", "sch" and "ool}" give the paragraph text "Name: ${school}", so
		// this branch runs. Run 0 collects "sch" and "ool}", runs 1 and 2 are removed, and run 0
		// becomes "Name: ${school}".
		if (text.contains("$") && text.contains("}")) {
			List<XWPFRun> runs = p.getRuns();
			// 遍历所有run
			for (int i = 0; i < runs.size(); i++) {
				// Only this run's own text is tested here; the paragraph-wide test above only
				// chooses the branch.
				String runText = runs.get(i).text();
				// 查找含$字符的run
				if (runText.contains("$")) {
					// A run whose last "$" comes after its last "}" opens a placeholder that is
					// closed in a later run, and only such a placeholder is joined.
					if (runText.lastIndexOf("$") > runText.lastIndexOf("}")) {
						// If no later run holds "}", endIndex stays at i. The run is then neither
						// shortened nor rewritten, so an unclosed placeholder stays split as it
						// was.
						int endIndex = i;
						List<Integer> removeRuns = Collections.emptyList();
						// 依次合并$后面的run
						for (int j = i + 1; j < runs.size(); j++) {
							// 合并所有的text
							runText += runs.get(j).text();
							// The closing run's whole text is appended before this test, so text
							// after its "}" comes along too. For example, "ol} years" adds "
							// years" to the merged run.
							if (runs.get(j).text().contains("}")) {
								endIndex = j;
								break;
							}
						}
						// Runs are removed and the text is rewritten only when a closing run was
						// found beyond i.
						if (endIndex > i) {
							// 删除已合并的run
							for (int j = i + 1; j <= endIndex; j++) {
								// The removal is always at index i + 1, because each removal
								// shifts the next absorbed run down into that slot. The loop runs
								// endIndex - i times; for i = 0 and endIndex = 2, index 1 is
								// removed twice.
								p.removeRun(i + 1);
							}
							// 合并
							runs.get(i).setText(runText, 0);
						}
					}
				}
			}
		} else if (text.contains("{") && text.contains("}")) {
			// This pass is reached only when the paragraph has no "$" or no "}". It joins runs
			// from a "{" to the next "}" in the same way as the first pass.
			List<XWPFRun> runs = p.getRuns();
			// 遍历所有run
			for (int i = 0; i < runs.size(); i++) {
				// Each run's text is read again here, so a run already grown by an earlier merge
				// is seen with its new text.
				String runText = runs.get(i).text();
				// 查找含{字符的run
				if (runText.contains("{")) {
					// A run that already holds a "}" is taken as complete and left untouched.
					if (!runText.contains("}")) {
						// As in the first pass, endIndex stays at i when no later run closes the
						// brace, and then nothing changes.
						int endIndex = i;

						List<Integer> removeRuns = Collections.emptyList();

						// 依次合并{后面的run
						for (int j = i + 1; j < runs.size(); j++) {
							// 合并所有的text

							runText += runs.get(j).text();
							// The closing run is appended whole, text after its "}" included,
							// before this check stops the scan.
							if (runs.get(j).text().contains("}")) {
								endIndex = j;
								break;
							}
						}
						// The paragraph changes only when a closing run was found.
						if (endIndex > i) {
							// 删除已合并的run
							for (int j = i + 1; j <= endIndex; j++) {
								// Removing at i + 1 endIndex - i times takes out exactly the runs
								// that were folded into run i.
								p.removeRun(i + 1);
							}
							// 合并
							runs.get(i).setText(runText, 0);
						}
					}
				}
			}
		}
	}
	
	/**
	 * textMap holds plain values for ${key} placeholders. tableList maps a key to a list of row
	 * maps, each row map going from column names to values. Body paragraphs are handled first,
	 * then every top-level table of the document. Exceptions from filling a list-driven table are
	 * printed, and the loop moves on to the next table.
	 */
	public void getBuild(Map<String, String> textMap, Map<String, Object> tableList, XWPFDocument doc){
		// The "${" marker selects both paragraphs and placeholder tables below.
		String str = "${";
		// This label is used twice: to recognise the table by its text and as the tableList key
		// its rows are read from.
		String zybjgl = "博士学位授权一级学科点数";
		// 处理段落
		List<XWPFParagraph> allParagraph = doc.getParagraphs();
		for(XWPFParagraph p : allParagraph){
			// Paragraphs without "${" are skipped, so mergeRun and changeValue run only where a
			// replacement can happen.
			if (null != p && p.getText().contains(str)) {
				mergeRun(p);
				List<XWPFRun> runs = p.getRuns();
				// After merging, only runs that still hold "${" are rewritten. Any run whose text
				// still holds a "$" after replacement becomes "--" through changeValue.
				for (XWPFRun r : runs) {
					if (r.text().contains(str)) {
						r.setText(changeValue(r.toString(), textMap), 0);
					}
				}
			}
		}
		// 处理表格对象
		List<XWPFTable> allTable = doc.getTables();
		// The branches are tested in order, and only the first match applies. A table holding both
		// "${" and a {key} is treated only as a placeholder table.
		for (XWPFTable table : allTable) {
			// Placeholder tables are filled cell by cell from textMap and never grow.
			if(table.getText().contains(str)){
				List<XWPFTableRow> rows = table.getRows();
				// Nested tables inside cells are not visited; eachTable reads only each cell's own
				// paragraphs.
				eachTable(rows, textMap);
			} else if(table.getText().contains(zybjgl)){
				try {
					// The cast is unchecked. A value of another shape only fails later, inside
					// createCells, where the catch below prints the error and the table stays as
					// far as it got.
					List<Map<String, String>> list = (List<Map<String, String>>)tableList.get(zybjgl);
					if (null != list && list.size() > 0) {
						// bt = 1 adds one more column than there are list entries; that column
						// holds the totals from getCellList.
						createCells(table,list,1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if(table.getText().contains("专业平均实践教学环节学分比例")){
				try {
					// These rows are read under a fixed key rather than under the label text, and
					// bt = 0 gives one new column per entry with no total column.
					List<Map<String, String>> list = (List<Map<String, String>>)tableList.get("get_major_credit_program");
					if (null != list && list.size() > 0) {
						createCells(table,list,0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}  else if(table.getText().contains("{")){
				// The key is the text between the first "{" and the last "}" of the whole table
				// text. For example, "No. Name {train_list}" gives "train_list". With several
				// brace pairs, everything between the outermost braces becomes the key.
				int begin = table.getText().indexOf("{");
				int last = table.getText().lastIndexOf("}");
				String paramlist = table.getText().substring(begin + 1,last);
				try {
					List<Map<String, String>> list = (List<Map<String, String>>)tableList.get(paramlist);
					// insertTable is only ever given a non-empty list, so its total row always has
					// data to sum.
					if (null != list && list.size() > 0) {
						insertTable(table, list);
					} else{
						// With no data or a missing key, only the table's last row is removed and
						// the rest of the table stays as it is.
						table.removeRow(table.getRows().size()-1);
					}
				} catch (Exception e) {
					// Printing the error lets the remaining tables still be filled.
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * 
	 * @Description  判断是否还有$未替换掉
	 * @param text
	 * @return
	 */
	private static boolean checkText(String text) {
		// A single "$" anywhere counts, including one that came from a replacement value, so
		// changeValue turns such a run into "--".
		boolean check = false;
		if (text.indexOf("$") != -1) {
			check = true;
		}
		return check;
	}
	/**
	 * 
	 * @Description  遍历表格
	 * @param rows
	 * @param textMap
	 */
	@SuppressWarnings("unused")
	private static void eachTable(List<XWPFTableRow> rows, Map<String, String> textMap){
		// Cells are handled one by one, row by row. A cell is either an image slot or a text cell,
		// never both.
		String str = "${";
		// A cell whose text holds this prefix is handled only as an image slot, so any other
		// ${...} placeholder in the same cell is not replaced.
		String imgStr = "${image";
		for (XWPFTableRow row : rows) {
			List<XWPFTableCell> cells = row.getTableCells();
			for (XWPFTableCell cell : cells) {
				if(cell.getText().contains(imgStr)){
					List<XWPFParagraph> paragraphListTable = cell.getParagraphs();
					// The lookup key is the entire cell text, not just the placeholder. The
					// textMap entry must match it exactly, braces included, such as "${image0}"; a
					// miss gives null, and insertImage then leaves the cell unchanged.
					String imageUrl = textMap.get(cell.getText());
					insertImage(cell.getText(), paragraphListTable, imageUrl);
				}else{
					List<XWPFParagraph> paragraphs = cell.getParagraphs();
					for (XWPFParagraph p : paragraphs) {
						// Every paragraph in a text cell is merged, even one without a
						// placeholder, before its runs are scanned.
						mergeRun(p);
						List<XWPFRun> runs = p.getRuns();
						for (XWPFRun r : runs) {
							// Only runs holding "${" after merging are passed to changeValue, as
							// in the body paragraph pass of getBuild.
							if (r.text().contains(str)) {
								r.setText(changeValue(r.toString(), textMap), 0);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * 
	 * @Description  写入专业相关
	 * @param table
	 * @param list
	 * @param bt
	 */
	private void createCells(XWPFTable table,List<Map<String, String>> list,int bt){
    	// Fills the table column-wise. Each existing row gets list.size() + bt new cells, and row
    	// i is then filled from the row list that getCellList or getCellListForFourOne builds for
    	// index i. num is the row count before any cells are added.
    	int num = table.getRows().size();
    	int w = 0;
    	int cellWidth = 0;
    	CTTblPr tblPr= table.getCTTbl().getTblPr();
    	// DXA means widths are counted in twentieths of a point; the table width set below, 14200,
    	// is 710 points.
    	tblPr.getTblW().setType(STTblWidth.DXA);
    	int pageWidth = 0;
    	// Widths are set only when the table has rows. getBuild only calls this for the two labels
    	// tested here, so one of the branches always sets w and cellWidth.
    	if(num != 0){
	    	if(table.getText().contains("博士学位授权一级学科点数")){
	    		pageWidth = 14200;
	    		w = 4000;//第一列的宽
	    		tblPr.getTblW().setW(new BigInteger("14200"));//表格总宽
	    		// The extra 1 in the divisor makes room for the total column. With four list
	    		// entries: (14200 - 4000) / 5 = 2040 for each of the five new columns.
	    		cellWidth = (pageWidth - w)/(list.size()+1);//剩余列的宽
	    	}else if(table.getText().contains("专业平均实践教学环节学分比例")){
	    		pageWidth = 8550;
	    		w = 2000;
	    		tblPr.getTblW().setW(new BigInteger("8550"));//表格总宽
	    		// With four entries: (8550 - 2000) / 4 = 1637. Integer division drops the
	    		// remainder, so the column widths can add up to slightly less than the table
	    		// width.
	    		cellWidth = (pageWidth - w)/(list.size());//剩余列的宽
	    	}
    	}
    	//表格自动填充到指定列数
    	for(int n=0;n<num;n++){
	    	// New cells are appended to the right of each row's existing cells, so column 0 keeps
	    	// its existing row heading.
	    	XWPFTableRow tableRow = table.getRow(n);
	    	for(int m=0;m<list.size()+bt;m++){
	    		// list.size() + bt is the same for every row, so all rows end up with the same
	    		// number of cells when they start equal.
	    		tableRow.createCell();
	    	}
    	}
    	// Rows are read again by index, now with the extra cells in place.
    	for(int i=0;i<table.getRows().size();i++){
    		XWPFTableRow newRow = table.getRow(i);  
    		List<XWPFTableCell> cells = newRow.getTableCells();
    		List colList;
    		// The label is tested again for each row to pick the builder: getCellList for the
    		// first label, getCellListForFourOne for every other table that reaches here.
    		if(table.getText().contains("博士学位授权一级学科点数")){
    			colList = getCellList(i, list);
    		}else{
    			colList = getCellListForFourOne(i, list);
    		}
    		for(int j=0;j<cells.size();j++){
    			XWPFTableCell cell = cells.get(j);
    			// Every cell gets a DXA width, vertical centering and centered justification on
    			// its first paragraph. getPList().get(0) requires each cell to hold at least one
    			// paragraph.
    			CTTcPr tcPr =  cell.getCTTc().addNewTcPr();
    			CTTblWidth cellw = tcPr.addNewTcW();
    			cellw.setType(STTblWidth.DXA);
    			CTVerticalJc va = tcPr.addNewVAlign();
    			va.setVal(STVerticalJc.CENTER);		
    			CTTc cttc = cell.getCTTc();
 				CTP p = cttc.getPList().get(0);
 				CTPPr ppr = p.addNewPPr();
 				CTJc jc = ppr.addNewJc();
 				jc.setVal(STJc.CENTER);
	    		// j < cells.size() always holds inside this loop, so the test reduces to j > 0:
	    		// column 0 gets w and every other column gets cellWidth.
	    		if(j>0 && j<cells.size()){
	    			newRow.getCell(j).getCTTc().addNewTcPr().addNewTcW().setW(BigInteger.valueOf(cellWidth));
	    		}else{
	    			newRow.getCell(0).getCTTc().addNewTcPr().addNewTcW().setW(BigInteger.valueOf(w));
	    		}
    			// Column j shows colList[j - 1], so with five entries (four subjects plus a total)
    			// columns 1 to 5 are filled. Columns past colList.size() stay blank, and an empty
    			// list leaves the whole row unwritten.
    			if(colList.size()>0 && colList.size()>=j){
	    			if(j>0){
	    				if(null != colList.get(j-1)){
	    					// Row 0 is the heading row. Its text goes into a new bold run in a
	    					// centered paragraph, while the other rows use cell.setText.
	    					if(i == 0){
	    						//设置字体居中
		    					XWPFParagraph cellParagraphC = cell.getParagraphs().get(0);    
		    					cellParagraphC.setAlignment(ParagraphAlignment.CENTER);
		    					XWPFRun cellParagraphRunC = cellParagraphC.createRun(); 
		    					cellParagraphRunC.setBold(true);
		    					cellParagraphRunC.setText(String.valueOf(colList.get(j-1)));
	    					}else{
	    						cell.setText(String.valueOf(colList.get(j-1)));
	    					}
	    					
	    				}else{
	    					//设置填充值为0
	    					cell.setText("0");
	    				}
	    			}
    			}
    		}
    	}
    }
	/**
	 * 
	 * @Description 写入表格数据
	 * @param table
	 * @param list
	 */
	private void insertTable(XWPFTable table, List<Map<String, String>> list) {
		// row is the index of the second-to-last row; each appended row copies its cell count.
		// With 3 rows, row = 1.
		int row = table.getRows().size() - 2;
		for (int i=0;i<list.size();i++){
			// One row per list entry is appended at the end of the table.
			createRow(row, table);
		}
		// newRows equals the row count before appending. Removing row newRows - 1, the table's
		// original last row, lets the data rows start in its place. With 3 rows and 4 entries,
		// rows 2 to 5 then take the data.
		int newRows = table.getRows().size()-list.size();
		//删除中间行
		table.removeRow(newRows-1);
		//只显示首尾部分数据的表
		if(table.getText().contains("get_per_major_teacher_situation") || 
		   table.getText().contains("get_major_experience_teacher_situation") || 
		   table.getText().contains("get_graduate_exercise_situation") ||
		   table.getText().contains("get_per_major_register_stu_situation") ||
		   table.getText().contains("get_per_sort_register_stu_situation")){
			//首尾各显示的行数
			Integer head = 5;
			// Head-and-tail tables show at most the first and last five entries with a merged gap
			// row between them. delEnd marks where the deletion of unused middle rows stops.
			int delEnd = 0;
			if(list.size() > head){
				for(int i=0;i<head;i++){
					// The first five entries go to rows newRows - 1 to newRows + 3, with bt = 0.
					createRowData(table, list, newRows, i, 0);
				}
				// delStart is newRows + 5, the first row after the five head rows and the gap row
				// at newRows + 4.
				int delStart = newRows+4-1+1+1;
				// One more row is appended, copying the cell count of the gap row. It keeps enough
				// rows at the end for the tail, now shifted by one by the gap.
				createRow(newRows+4,table);
				//合并单元格;
				if(table.getText().contains("get_per_major_teacher_situation")){
					// The gap row's cells 0 to 11 become one cell. Each table type has its own
					// last index, and that index must name an existing cell in the gap row.
					mergeCellsHorizontal(table, newRows+4, 0, 11);
				}else if(table.getText().contains("get_major_experience_teacher_situation")){
					mergeCellsHorizontal(table, newRows+4, 0, 7);
				}else if(table.getText().contains("get_graduate_exercise_situation")){
					mergeCellsHorizontal(table, newRows+4, 0, 9);
				}else if(table.getText().contains("get_per_major_register_stu_situation")){
					mergeCellsHorizontal(table, newRows+4, 0, 7);
				}else{
					mergeCellsHorizontal(table, newRows+4, 0, 7);
				}
				// More than ten entries: only the last five are written, and the blank rows
				// between the gap and the tail are deleted below.
				if((list.size() - head)>head){
					for(int j=(list.size() - head);j<list.size();j++){
						// bt = 1 puts entry j at row newRows + j, one below its slot, past the gap
						// row. With newRows = 3 and 12 entries, entries 7 to 11 land on rows 10 to
						// 14.
						createRowData(table, list, newRows, j, 1);
					}
					// delEnd is the row of the first tail entry, newRows + list.size() - 5. With
					// newRows = 3 and 12 entries, that is 10.
					delEnd = newRows + (list.size() - head + 1) - 1;
				}else{
					for(int j=head;j<list.size();j++){
						// Six to ten entries: every entry after the head is written below the gap
						// row, so all rows are shown.
						createRowData(table, list, newRows, j, 1);
					}
					// delEnd equals delStart here, newRows + 5, so the deletion loop below removes
					// nothing. With 8 entries and newRows = 3, the gap is row 7 and entries 5 to 7
					// fill rows 8 to 10.
					delEnd = newRows + head + 1 - 1;
				}
				// Each removal shifts the later rows up one place, so i is stepped back to stay at
				// delStart and delEnd shrinks by one. The net effect is delEnd - delStart removals
				// at delStart: with 12 entries and newRows = 3, rows 8 and 9 go, and the tail then
				// sits in rows 8 to 12 right after the gap.
				for(int i=delStart;i<delEnd;i++){
					table.removeRow(i);
					delEnd = delEnd - 1;
					i = i - 1;
				}
			}else{
				// Five entries or fewer: every entry is written in order and no gap row is made.
				for(int j=0;j<list.size();j++){
					createRowData(table, list, newRows, j, 0);
				}
			}
		//全部行都需要导入的表
		}else{
			//需要新增汇总行的表格
			if(table.getText().contains("train_discuss_list")){
				// One extra row is appended for the total, copying the cell count of the same row
				// as the data rows.
				createRow(row, table);
				// The loop runs to i == list.size() inclusive. The last pass gives createRowData
				// an index past the list, which makes it build the total row.
				for(int i=0;i<=list.size();i++){
					createRowData(table, list, newRows, i, 0);
				}
			//不需要新增汇总行的表格
			}else{
				for(int i=0;i<list.size();i++){
					// Other list tables get exactly one written row per entry.
					createRowData(table, list, newRows, i, 0);
				}
			}
		}
	}
	/**
	 * 
	 * @Description 填充具体数据
	 * @param table
	 * @param list
	 * @param newRows
	 * @param i
	 * @param bt
	 */
	private void createRowData(XWPFTable table,List<Map<String, String>> list,int newRows,int i,int bt){
		// The target row is newRows + i - 1 + bt. With newRows = 3, entry 0 goes to row 2; a tail
		// entry 7 with bt = 1 goes to row 10.
		XWPFTableRow newRow = table.getRow(newRows + i -1 +bt);  
	    List<XWPFTableCell> cells = newRow.getTableCells(); 
	    //本行的单元格数据
	    List colList = new ArrayList<>();
	    // An index past the list happens only for the train_discuss_list total row, which is built
	    // from the sums instead of a row map.
	    if(i >= list.size()){
	    	colList = getCellListForTrainListTotal(list);
	    }else{
	    	// The table text is passed along so getCorrectCellList can pick the column set by the
	    	// {key} the table holds.
	    	colList = getCorrectCellList(table.getText(),list.get(i)); 
	    }
	    for(int j=0;j<cells.size();j++){
	    	XWPFTableCell cell = cells.get(j);
	    	CTTc cttc = cell.getCTTc();
			// Every cell in the row gets vertical centering and centered justification on its
			// first paragraph before any text is written.
			CTTcPr ctPr = cttc.addNewTcPr();
			ctPr.addNewVAlign().setVal(STVerticalJc.CENTER);
			CTP p = cttc.getPList().get(0);
			CTPPr ppr = p.addNewPPr();
			CTJc jc = ppr.addNewJc();
			jc.setVal(STJc.CENTER);
	    	//首列为序号的表格
	    	if(!table.getText().contains("get_resource_stu_situation") && !table.getText().contains("train_list") && 
				      !table.getText().contains("get_college_education_base") && !table.getText().contains("get_experience_teacher_center") && 
				      !table.getText().contains("get_vitual_simulation_project")){
		    	if(j==0){
		    		cell.setText(1+i+"");
		    	}else{
		    		// Column j shows colList[j - 1]; a missing or null entry shows "0". For
		    		// colList [name, 12, null] and five cells, the row reads 1, name, 12, 0, 0.
		    		if(colList.size()>0 && colList.size()>=j){
		    			if(null != colList.get(j-1)){
		    				cell.setText(String.valueOf(colList.get(j-1)));
		    			}else{
		    				cell.setText("0");
		    			}
		    		}else{
		    			cell.setText("0");
		    		}
		    	}
	    	}else{	    		
	    		// Tables without a sequence number read column j from colList[j]. The strict >
	    		// leaves no cell reading past the end, and such cells get "0".
	    		if(colList.size()>0 && colList.size()>j){
	    			if(null != colList.get(j)){
	    				cell.setText(String.valueOf(colList.get(j)));
	    			}else{
	    				cell.setText("0");
	    			}
	    		}else{
	    			cell.setText("0");
	    		}
	    	}
	    }
	}
	/**
	 * 
	 * @Description 在表格末尾追加一行
	 * @param rowCount
	 * @param doc
	 */
    private static void createRow(int rowCount, XWPFTable doc) { 
        // 获取表格对象 
        CTTbl ttbl = doc.getCTTbl(); 
        //对于不存在的行，列数取rowCount
        int sizeCol = 0;
        // The new row copies the cell count of row rowCount if that row exists. Otherwise rowCount
        // itself is used as the count, so createRow(5) on a two-row table makes five cells.
        if(ttbl.sizeOfTrArray() > rowCount){
        	 sizeCol = ttbl.getTrArray(rowCount).sizeOfTcArray();
        }else{
        	sizeCol = rowCount;
        }
        // 新建行 创建行...
        XWPFTableRow tabRow = doc.insertNewTableRow(doc.getNumberOfRows());
        //根据原表格列数添加列信息
        if(sizeCol>0){
	        // The row is always appended after the current last row, whatever rowCount is.
	        for(int i=0;i<sizeCol;i++){
	        	tabRow.createCell();
	        }
        }
    } 
    
    /**
	 * 
	 * @Description  合并列
	 * @param table
	 * @param row
	 * @param fromCell
	 * @param toCell
	 */
	private void mergeCellsHorizontal(XWPFTable table, int row, int fromCell,
			int toCell) {
		// The range is inclusive: fromCell gets an hMerge of RESTART and every later cell up to
		// toCell gets CONTINUE, so Word shows them as one cell. Each index must name an existing
		// cell in the row.
		for (int cellIndex = fromCell; cellIndex <= toCell; cellIndex++) {
			XWPFTableCell cell = table.getRow(row).getCell(cellIndex);
			if (cellIndex == fromCell) {
				// The first merged cell is set with RESTART merge value
				cell.getCTTc().addNewTcPr().addNewHMerge()
						.setVal(STMerge.RESTART);
			} else {
				// Cells which join (merge) the first one, are set with CONTINUE
				cell.getCTTc().addNewTcPr().addNewHMerge()
						.setVal(STMerge.CONTINUE);
			}
		}
	}
	/**
	 * 
	 * @Description  取学科点表第i行的值
	 * @param i
	 * @param maps
	 * @return
	 */
	private List getCellList(int i,List<Map<String, String>> maps){
		List cellList = new ArrayList<>();
		Integer doctorOneTotal = 0;
		Integer doctorTwoTotal = 0;
		Integer masterOneTotal = 0;
		Integer masterTwoTotal = 0;
		Integer importantTwoTotal = 0;
		Integer firstTwoTotal = 0 ;
		if( i == 0){
			for(int j=0;j<maps.size();j++){
				// Column headings come from SUBJECTSORTNAME and end with a total heading over the
				// extra column.
				cellList.add(maps.get(j).get("SUBJECTSORTNAME"));
			}
			cellList.add("总计");
		}else if(i == 1){
			Integer majorCountTotal = 0;
			for(int j=0;j<maps.size();j++){
				// A missing value becomes "0" through getSingleParam. Text that is not an integer
				// throws a NumberFormatException, which reaches getBuild's catch.
				Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
				majorCountTotal = majorCountTotal + majorCount;
				cellList.add(majorCount);
			}
			cellList.add(majorCountTotal);
		}else if(i == 2){
			// The total is summed first because every share needs it as the whole: counts 3 and 1
			// give a total of 4, and the cells come from getCalculationResult(3, 4) and
			// getCalculationResult(1, 4).
			Integer majorCountTotal = 0;
			for(int j=0;j<maps.size();j++){
				Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
				majorCountTotal = majorCountTotal + majorCount;
			}
			for(int j=0;j<maps.size();j++){
				Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
				BigDecimal ratio = getParamData.getCalculationResult(majorCount, majorCountTotal);
				cellList.add(ratio);
			}
			// The total column gets "/" in the share row, instead of a sum.
			cellList.add("/");
		}else if(i == 3){
			for(int j=0;j<maps.size();j++){
				Integer doctorOne = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWONELEVEL")));
				doctorOneTotal = doctorOneTotal + doctorOne;
				cellList.add(doctorOne);
			}
			// Each count row ends with the plain sum of its column values.
			cellList.add(doctorOneTotal);
		}else if(i == 4){
			for(int j=0;j<maps.size();j++){
				Integer doctorTwo = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWTWOLEVEL")));
				doctorTwoTotal = doctorTwoTotal + doctorTwo;
				cellList.add(doctorTwo);
			}
			cellList.add(doctorTwoTotal);
		}else if(i == 5){
			for(int j=0;j<maps.size();j++){
				Integer masterOne = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWONELEVEL")));
				masterOneTotal = masterOneTotal + masterOne;
				cellList.add(masterOne);
			}
			cellList.add(masterOneTotal);
		}else if(i == 6){
			for(int j=0;j<maps.size();j++){
				Integer masterTwo = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWTWOLEVEL")));
				masterTwoTotal = masterTwoTotal + masterTwo;
				cellList.add(masterTwo);
			}
			cellList.add(masterTwoTotal);
		}else if(i == 7){
			for(int j=0;j<maps.size();j++){
				Integer important = Integer.parseInt(getSingleParam(maps.get(j).get("IMPORTANTSUBJECTCOUNT")));
				importantTwoTotal = importantTwoTotal + important;
				cellList.add(important);
			}
			cellList.add(importantTwoTotal);
		}else{
			for(int j=0;j<maps.size();j++){
				Integer first = Integer.parseInt(getSingleParam(maps.get(j).get("FIRSTSUBJECTCOUNT")));
				firstTwoTotal = firstTwoTotal + first;
				cellList.add(first);
			}
			cellList.add(firstTwoTotal);
		}
		return cellList;
	}
	/**
	 * 
	 * @Description 获取四个一的每一列表头（公共方法）
	 * @param i
	 * @param maps
	 * @return
	 */
	private List getCellListForFourOne(int i,List<Map<String, String>> maps){
		// Only rows 0 to 3 get values. Any other row gets an empty list, and createCells leaves
		// that row blank. There is no total entry, which fits bt = 0.
		List cellList = new ArrayList<>();
		if(i == 0){
			for(int j=0;j<maps.size();j++){
				cellList.add(maps.get(j).get("SUBJECTSORT"));
			}
		}else if(i == 1){
			for(int j=0;j<maps.size();j++){
				// Counts are parsed as integers, so a missing value shows 0 and a non-integer
				// value throws.
				Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
				cellList.add(majorCount);
			}
		}else if(i == 2){
			for(int j=0;j<maps.size();j++){
				// Values are parsed as doubles and later written through String.valueOf, so "30"
				// shows as "30.0" and "12.5" as "12.5".
				double avgScore = Double.parseDouble(getSingleParam(maps.get(j).get("AVGSCORE")));
				cellList.add(avgScore);
			}
		}else if(i == 3){
			for(int j=0;j<maps.size();j++){
				double ratio = Double.parseDouble(getSingleParam(maps.get(j).get("RATIO")));
				cellList.add(ratio);
			}
		}
		return cellList;
	}
	
	/**
	 * Turns null into "0" so the parseInt, parseDouble and BigDecimal callers always get a
	 * parsable default. Any other object is passed on through its toString.
	 */
	private static String getSingleParam(Object a){
		String b = "0";
		if(a != null){
			b = a.toString();
		}
		return b;
	}
	
	/**
	 * 
	 * @Description  计算汇总行的合计值
	 * @param maps
	 * @return
	 */
	private List getCellListForTrainListTotal(List<Map<String, String>> maps){
		// The list starts with a total label, followed by six sums in the same order as the
		// train_discuss_list columns in getCorrectCellList, so each sum sits under its own column.
		// A null or empty input gives an empty list.
		List list = new ArrayList<>();
		if(null != maps && maps.size() > 0){
			Integer innertotalTotal = 0;
			Integer innerlowage35Total = 0;
			Integer doctorcountTotal = 0;
			Integer mastercountTotal = 0;
			Integer outtotalTotal = 0;
			Integer outblowage35Total = 0;
			list.add("总计");
			for(int j=0;j<maps.size();j++){
				// Missing values count as 0, and text that is not an integer throws.
				Integer innertotal = Integer.parseInt(getSingleParam(maps.get(j).get("INNERTOTAL")));
				Integer innerlowage35 = Integer.parseInt(getSingleParam(maps.get(j).get("INNERLOWAGE35")));
				Integer doctorcount = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORCOUNT")));
				Integer mastercount = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERCOUNT")));
				Integer outtotal = Integer.parseInt(getSingleParam(maps.get(j).get("OUTTOTAL")));
				Integer outblowage35 = Integer.parseInt(getSingleParam(maps.get(j).get("OUTBLOWAGE35")));
				innertotalTotal = innertotalTotal + innertotal;
				innerlowage35Total = innerlowage35Total + innerlowage35;
				doctorcountTotal = doctorcountTotal + doctorcount;
				mastercountTotal = mastercountTotal + mastercount;
				outtotalTotal = outtotalTotal + outtotal;
				outblowage35Total = outblowage35Total + outblowage35;
			}
			list.add(innertotalTotal);
			list.add(innerlowage35Total);
			list.add(doctorcountTotal);
			list.add(mastercountTotal);
			list.add(outtotalTotal);
			list.add(outblowage35Total);
		}
		return list;
	}
	/**
	 * 
	 * @Description 根据数据不同获取不同的数值
	 * @param tableText
	 * @param major
	 * @return
	 */
	private List getCorrectCellList(String tableText,Map<String, String> major){
		// Each block tests for its own "{key}", braces included, and the blocks run one after
		// another, so a table text matching two keys gets both column sets joined. The order of
		// list.add is the column order. Many blocks always add the first column and add the rest
		// only when that first value is non-null and non-empty; for a blank row, createRowData
		// then writes "0" in the other cells.
		List list = new ArrayList<>();
		//教学单位现有专业
		String jxdwxkzy = "{new_teacher_department_major_view}";
		// Values are passed on as they come from the row map; createRowData writes a null one as
		// "0".
		if(tableText.contains(jxdwxkzy)){
			Object departmentName = major.get("DEPARTMENTNAME");
			list.add(departmentName);
			Object majorCount = major.get("MAJORCOUNT");
			list.add(majorCount);
			Object flowStation = major.get("DOCTORFLOWSTATION");
			list.add(flowStation);
			Object doctorOne = major.get("DOCTORFLOWONELEVEL");
			list.add(doctorOne);
			Object doctorTwo = major.get("DOCTORFLOWTWOLEVEL");
			list.add(doctorTwo);
			Object masterOne = major.get("MASTERFLOWONELEVEL");
			list.add(masterOne);
			Object masterTwo = major.get("MASTERFLOWTWOLEVEL");
			list.add(masterTwo);
		}
		//各单位教师本科开课四表
		String gdwjsbks = "{get_teacherDepartment_situation}";
		if(tableText.contains(gdwjsbks)){
			Object departmentName = major.get("DEPARTNAME");
			list.add(departmentName);
			Object total = major.get("TOTAL");
			list.add(total);
			Object seniorcount = major.get("SENIORCOUNT");
			list.add(seniorcount);
			// Each ratio is placed right after its count. getCalculationResult gets the count as
			// the part and TOTAL as the whole.
			BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount, total);
			list.add(seniorratio);
			Object yongcount = major.get("YONGCOUNT");
			list.add(yongcount);
			BigDecimal yongratio = getParamData.getCalculationResult(yongcount, total);
			list.add(yongratio);
			Object addcount = major.get("ADDCOUNT");
			list.add(addcount);
			BigDecimal addratio = getParamData.getCalculationResult(addcount, total);
			list.add(addratio);
			Object foreigncount = major.get("FOREIGNCOUNT");
			list.add(foreigncount);
			Object stucount = major.get("STUCOUNT");
			list.add(stucount);
			Object ratio = major.get("RATIO");
			list.add(ratio);
		}
		//各专业教师本科开课四表
		String gzyjsbks = "{get_professional_situation}";
		if(tableText.contains(gzyjsbks)){
			Object majorcode = major.get("MAJORCODE");
			list.add(majorcode);
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object total = major.get("TOTAL");
			list.add(total);
			Object seniorcount = major.get("SENIORCOUNT");
			list.add(seniorcount);
			BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount, total);
			list.add(seniorratio);
			Object yongcount = major.get("YONGCOUNT");
			list.add(yongcount);
			BigDecimal yongratio = getParamData.getCalculationResult(yongcount, total);
			list.add(yongratio);
			Object addcount = major.get("ADDCOUNT");
			list.add(addcount);
			BigDecimal addratio = getParamData.getCalculationResult(addcount, total);
			list.add(addratio);
			Object stucount = major.get("STUCOUNT");
			list.add(stucount);
			String fenMu = "0";
			String fenZi = major.get("STUCOUNT");
			fenMu = major.get("TOTAL");
			Object ratio = major.get("RATIO");
			list.add(ratio);
		}
		//各专业数师队伍
		String gzyskjs = "{get_per_major_teacher_situation}";
		if(tableText.contains(gzyskjs)){
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object teachertotal = major.get("TEACHERTOTAL");
			list.add(teachertotal);
			Object subjectcount = major.get("SUBJECTCOUNT");
			list.add(subjectcount);
			Object seniorcount = major.get("SENIORCOUNT");
			list.add(seniorcount);
			BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount, teachertotal);
			list.add(seniorratio);
			Object professionalcount = major.get("PROFESSIONALCOUNT");
			list.add(professionalcount);
			BigDecimal professionalratio = getParamData.getCalculationResult(professionalcount, teachertotal);
			list.add(professionalratio);
			Object yongcount = major.get("YONGCOUNT");
			list.add(yongcount);
			// In this block the young-teacher ratio is taken over PROFESSIONALCOUNT, while the
			// other ratios use TEACHERTOTAL.
			BigDecimal yongratio = getParamData.getCalculationResult(yongcount, professionalcount);
			list.add(yongratio);
			Object hasdegreecount = major.get("HASDEGREECOUNT");
			list.add(hasdegreecount);
			BigDecimal hasdegreeratio = getParamData.getCalculationResult(hasdegreecount, teachertotal);
			list.add(hasdegreeratio);
		}
		//教师分州级校级培训情况
		String jsfzjgpxqk = "{train_list}";
		if(tableText.contains(jsfzjgpxqk)){
			Object tranname = major.get("TRANNAME");
			list.add(tranname);
			Object type = major.get("TYPE");
			list.add(type);
			Object count = major.get("COUNT");
			list.add(count);
			Object personcount = major.get("PERSONCOUNT");
			list.add(personcount);
		}
		//教师基层教研活动
		String jsjxpx = "{train_discuss_list}";
		if(tableText.contains(jsjxpx)){
			Object departname = major.get("DEPARTNAME");
			list.add(departname);
			// These columns are parsed as integers, so they line up with the sums built by
			// getCellListForTrainListTotal for the total row.
			Integer innertotal = Integer.parseInt(getSingleParam(major.get("INNERTOTAL")));
			list.add(innertotal);
			Integer innerlowage35 = Integer.parseInt(getSingleParam(major.get("INNERLOWAGE35")));
			list.add(innerlowage35);
			Integer doctorcount = Integer.parseInt(getSingleParam(major.get("DOCTORCOUNT")));
			list.add(doctorcount);
			Integer mastercount = Integer.parseInt(getSingleParam(major.get("MASTERCOUNT")));
			list.add(mastercount);
			Integer outtotal = Integer.parseInt(getSingleParam(major.get("OUTTOTAL")));
			list.add(outtotal);
			Integer outblowage35 = Integer.parseInt(getSingleParam(major.get("OUTBLOWAGE35")));
			list.add(outblowage35);
		}
		//专业情况管理
		String zyqkgl = "{get_major_situation}";
		if(tableText.contains(zyqkgl)){
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object createtime = major.get("CREATETIME");
			list.add(createtime);
			Object ownteachercount = major.get("OWNTEACHERCOUNT");
			list.add(ownteachercount);
			Object outteachercount = major.get("OUTTEACHERCOUNT");
			list.add(outteachercount);
			Object senirteachercount = major.get("SENIRTEACHERCOUNT");
			list.add(senirteachercount);
			Object stucount = major.get("STUCOUNT");
			list.add(stucount);
			Object stuteacherratio = major.get("STUTEACHERRATIO");
			list.add(stuteacherratio);
			Object flowvalue = major.get("FLOWVALUE");
			list.add(flowvalue);
			Object graduatecount = major.get("GRADUATECOUNT");
			list.add(graduatecount);
			Object ratio = major.get("RATIO");
			list.add(ratio);
		}
		//优势专业管理
		String yszygl = "{get_excellent_major_situation}";
		if(tableText.contains(yszygl)){
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object majortype = major.get("MAJORTYPE");
			list.add(majortype);
			Object createtime = major.get("CREATETIME");
			list.add(createtime);
			Object ownteachercount = major.get("OWNTEACHERCOUNT");
			list.add(ownteachercount);
			Object outteachercount = major.get("OUTTEACHERCOUNT");
			list.add(outteachercount);
			Object senirteachercount = major.get("SENIRTEACHERCOUNT");
			list.add(senirteachercount);
			Object stucount = major.get("STUCOUNT");
			list.add(stucount);
			Object stuteacherratio = major.get("STUTEACHERRATIO");
			list.add(stuteacherratio);
			Object flowvalue = major.get("FLOWVALUE");
			list.add(flowvalue);
			Object graduatecount = major.get("GRADUATECOUNT");
			list.add(graduatecount);
			Object ratio = major.get("RATIO");
			list.add(ratio);
		}
		//新设专业管理
		String xszygl = "{get_new_major_situation}";
		if(tableText.contains(xszygl)){
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object campusmajorname = major.get("CAMPUSMAJORNAME");
			list.add(campusmajorname);
			Object createtime = major.get("CREATETIME");
			list.add(createtime);
			Object ownteachercount = major.get("OWNTEACHERCOUNT");
			list.add(ownteachercount);
			Object outteachercount = major.get("OUTTEACHERCOUNT");
			list.add(outteachercount);
			Object senirteachercount = major.get("SENIRTEACHERCOUNT");
			list.add(senirteachercount);
			Object stucount = major.get("STUCOUNT");
			list.add(stucount);
			Object stuteacherratio = major.get("STUTEACHERRATIO");
			list.add(stuteacherratio);
			Object graduatecount = major.get("GRADUATECOUNT");
			list.add(graduatecount);
			Object ratio = major.get("RATIO");
			list.add(ratio);
		}
		//专业实验教学情况
		String zysyjxqk = "{get_major_experience_teacher_situation}";
		if(tableText.contains(zysyjxqk)){
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object campusmajorname = major.get("CAMPUSMAJORNAME");
			list.add(campusmajorname);
			Object practicecredit = major.get("PRACTICECREDIT");
			list.add(practicecredit);
			Object practicecreditratio = major.get("PRACTICECREDITRATIO");
			list.add(practicecreditratio);
			Object experimentcredit = major.get("EXPERIMENTCREDIT");
			list.add(experimentcredit);
			Object experimentcreditratio = major.get("EXPERIMENTCREDITRATIO");
			list.add(experimentcreditratio);
			Object alonecoursecount = major.get("ALONECOURSECOUNT");
			list.add(alonecoursecount);
		}
		//专业培养方案教改情况
		String zypyfajg = "{get_major_credit_program}";
		if(tableText.contains(zypyfajg)){
			Object subjectsort = major.get("SUBJECTSORT");
			list.add(subjectsort);
			Object majorcount = major.get("MAJORCOUNT");
			list.add(majorcount);
			Object avgscore = major.get("AVGSCORE");
			list.add(avgscore);
			Object ratio = major.get("RATIO");
			list.add(ratio);
		}
		//高校研究成员毕地情况
		String gxyjcyjd = "{get_college_education_base}";
		if(tableText.contains(gxyjcyjd)){
			Object name = major.get("NAME");
			list.add(name);
			Object levels = major.get("LEVELS");
			list.add(levels);
			Object type = major.get("TYPE");
			list.add(type);
			Object environment = major.get("ENVIRONMENT");
			list.add(environment);
			Object year = major.get("YEAR");
			list.add(year);
			Object funds = major.get("FUNDS");
			list.add(funds);
			Object resources = major.get("RESOURCES");
			list.add(resources);
		}
		//实验教学示范中心
		String syjxsfzx = "{get_experience_teacher_center}";
		if(tableText.contains(syjxsfzx)){
			Object subjectname = major.get("ZXMC");
			list.add(subjectname);
			Object name = major.get("JB");
			list.add(name);
			Object levels = major.get("SLSJ");
			list.add(levels);
			Object year = major.get("XNNCDJXRSS");
			list.add(year);
			Object xnncdsyxms = major.get("XNNCDSYXMS");
			list.add(xnncdsyxms);
			Object xnndwkfrss = major.get("XNNDWKFRSS");
			list.add(xnndwkfrss);
		}
		//虚拟仿真实验教学项目
		String xnfzsyjxxm = "{get_vitual_simulation_project}";
		if(tableText.contains(xnfzsyjxxm)){
			Object subjectname = major.get("SYXMMC");
			list.add(subjectname);
			Object name = major.get("JB");
			list.add(name);
			Object levels = major.get("SLSJ");
			list.add(levels);
			Object year = major.get("XNNCDBXJXRSS");
			list.add(year);
			Object xnncdsyxms = major.get("XNNXMLLS");
			list.add(xnncdsyxms);
			Object xnndwkfrss = major.get("XNNXMCYRS");
			list.add(xnndwkfrss);
		}
		//毕业综合训练情况
		String byzhxlqk = "{get_graduate_exercise_situation}";
		if(tableText.contains(byzhxlqk)){
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object schoolmajorname = major.get("SCHOOLMAJORNAME");
			list.add(schoolmajorname);
			Object majorcount = major.get("MAJORCOUNT");
			list.add(majorcount);
			Object practicecount = major.get("PRACTICECOUNT");
			list.add(practicecount);
			Object ratio = major.get("RATIO");
			list.add(ratio);
			Object innerteacher = major.get("INNERTEACHER");
			list.add(innerteacher);
			Object seniorteacher = major.get("SENIORTEACHER");
			list.add(seniorteacher);
			Object foreignteacher = major.get("FOREIGNTEACHER");
			list.add(foreignteacher);
			Object avgguidcount = major.get("AVGGUIDCOUNT");
			list.add(avgguidcount);
		}
		//生源质量情况
		String syqk = "{get_resource_stu_situation}";
		if(tableText.contains(syqk)){
			Object provence = major.get("PROVENCE");
			list.add(provence);
			Object batch = major.get("BATCH");
			list.add(batch);
			Object arts_matriculate = major.get("ARTS_MATRICULATE");
			// Pass-batch values are always added. A missing one is written as 0, so the cells after
			// it keep their columns.
			list.add(arts_matriculate);
			Object science_matriculate = major.get("SCIENCE_MATRICULATE");
			list.add(science_matriculate);
			Object both_matriculate = major.get("BOTH_MATRICULATE");
			list.add(both_matriculate);
			
			BigDecimal arts_pass_batch = new BigDecimal("0");
			if (null != major.get("ARTS_PASS_BATCH")) {
				arts_pass_batch = new BigDecimal(major.get("ARTS_PASS_BATCH"));
			}
			list.add(arts_pass_batch);
			BigDecimal science_pass_batch = new BigDecimal("0");
			if (null != major.get("SCIENCE_PASS_BATCH")) {
				science_pass_batch = new BigDecimal(major.get("SCIENCE_PASS_BATCH"));
			}
			list.add(science_pass_batch);
			BigDecimal both_pass_batch = new BigDecimal("0");
			if (null != major.get("BOTH_PASS_BATCH")) {
				both_pass_batch = new BigDecimal(major.get("BOTH_PASS_BATCH"));
			}
			list.add(both_pass_batch);
			
			// This year's value minus the base value gives the change shown in the next column.
			// For example, 520 against a base of 500 shows "20".
			BigDecimal this_year_arts_pass_batch = new BigDecimal("0");
			if (null != major.get("THIS_YEAR_ARTS_PASS_BATCH")) {
				this_year_arts_pass_batch = new BigDecimal(major.get("THIS_YEAR_ARTS_PASS_BATCH"));
			}
			BigDecimal this_year_arts_pass_batch1 = this_year_arts_pass_batch.subtract(arts_pass_batch);
			String this_year_arts_pass_batch_value = this_year_arts_pass_batch1.toString();
			// "--" is shown when the base is zero or the change is negative. A missing base (kept
			// as 0) shows "--", and 480 against 500, giving "-20", also shows "--".
			if(arts_pass_batch.equals(new BigDecimal("0")) || this_year_arts_pass_batch_value.contains("-")) {
				this_year_arts_pass_batch_value = "--";
			}
			list.add(this_year_arts_pass_batch_value);
			
			BigDecimal this_year_science_pass_batch = new BigDecimal("0");
			if (null != major.get("THIS_YEAR_SCIENCE_PASS_BATCH")) {
				this_year_science_pass_batch = new BigDecimal(major.get("THIS_YEAR_SCIENCE_PASS_BATCH"));
			}
			// Same rule as the arts column: science change, or "--" for a zero base or a drop.
			BigDecimal this_year_science_pass_batch1 = this_year_science_pass_batch.subtract(science_pass_batch);
			String this_year_science_pass_batch_value = this_year_science_pass_batch1.toString();
			if(science_pass_batch.equals(new BigDecimal("0")) || this_year_science_pass_batch_value.contains("-")) {
				this_year_science_pass_batch_value = "--";
			}
			list.add(this_year_science_pass_batch_value);
			
			BigDecimal this_year_both_pass_batch = new BigDecimal("0");
			if (null != major.get("THIS_YEAR_BOTH_PASS_BATCH")) {
				this_year_both_pass_batch = new BigDecimal(major.get("THIS_YEAR_BOTH_PASS_BATCH"));
			}
			// Same rule again for the combined column.
			BigDecimal this_year_both_pass_batch1 = this_year_both_pass_batch.subtract(both_pass_batch);
			String this_year_both_pass_batch_value = this_year_both_pass_batch1.toString();
			if(both_pass_batch.equals(new BigDecimal("0")) || this_year_both_pass_batch_value.contains("-")) {
				this_year_both_pass_batch_value = "--";
			}
			list.add(this_year_both_pass_batch_value);
		}
		//各专业本科生报到情况
		String gzybksbdqk = "{get_per_major_register_stu_situation}";
		String gdlbskbdqk = "{get_per_sort_register_stu_situation}";
		if(tableText.contains(gzybksbdqk) || tableText.contains(gdlbskbdqk)){
			Object majorname = major.get("MAJORNAME");
			list.add(majorname);
			Object enrollment = major.get("ENROLLMENT");
			list.add(enrollment);
			Object actual_enrollment = major.get("ACTUAL_ENROLLMENT");
			list.add(actual_enrollment);
			Object f_choice_count = major.get("F_CHOICE_COUNT");
			list.add(f_choice_count);
			Object actual_register = major.get("ACTUAL_REGISTER");
			list.add(actual_register);
			Object f_choice_ratio = major.get("F_CHOICE_RATIO");
			list.add(f_choice_ratio);
			Object register_ratio = major.get("REGISTER_RATIO");
			list.add(register_ratio);
		}
		//各教学单位管理人员情况
		String gjxdwglryqk = "{get_per_teaching_manager_situation}";
		if(tableText.contains(gjxdwglryqk)){
			Object department = major.get("DEPARTMENT");
			list.add(department);
			Object stucount = major.get("STUCOUNT");
			list.add(stucount);
			Object instructor = major.get("INSTRUCTOR");
			list.add(instructor);
			Object undergradute_stu_count = major.get("UNDERGRADUTE_STU_COUNT");
			list.add(undergradute_stu_count);
			Object ratio = major.get("RATIO");
			// The ratio is written as "n:1", so "18" shows "18:1". A null ratio or the exact text
			// "0" shows "0".
			String result = "0";
			String zero = "0";
			if(null != ratio && !zero.equals(ratio)){
				result = ratio + ":1";
			}
			list.add(result);
		}
		//各专业毕业情况
		String gzybysqk = "{get_per_major_graduation_situation}";
		if(tableText.contains(gzybysqk)){
			// getSingleParam turns a missing name into "0", so the null check below passes for
			// every row and all columns are added.
			String major_name = getSingleParam(major.get("MAJOR_NAME"));//专业名称
			list.add(major_name);
			if(null != major_name){
				Object school_name = major.get("SCHOOL_NAME");//校区
				list.add(school_name);
				BigDecimal graduation = new BigDecimal("0");
				if (null != major.get("GRADUATION_COUNT")) {
					graduation = new BigDecimal(major.get("GRADUATION_COUNT"));//毕业生
				}
				list.add(graduation);
				BigDecimal unGraduation = new BigDecimal("0");
				if (null != major.get("NO_GRADUATION_COUNT")) {
					unGraduation = new BigDecimal(major.get("NO_GRADUATION_COUNT"));//未毕业生
				}
				list.add(unGraduation);
				//毕同时毕业率
				Object GraTotal = graduation.add(unGraduation);
				BigDecimal graduation_ratio = getParamData.getCalculationResult(graduation, GraTotal);
				list.add(graduation_ratio);
				Object degree_count = major.get("DEGREE_COUNT");
				list.add(degree_count);
				// The degree ratio is taken over graduates only.
				BigDecimal degree_ratio = getParamData.getCalculationResult(degree_count, graduation);
				list.add(degree_ratio);
				Object graduation_work_count = major.get("GRADUATION_WORK_COUNT");
				list.add(graduation_work_count);
				Object graduation_work_ratio = major.get("RATIO");
				list.add(graduation_work_ratio);
			}
		}
		//0.1-基本专业情况
		String fb01 = "{basic_professional_situation}";
		if(tableText.contains(fb01)){
			Object professional_name = major.get("PROFESSIONAL_NAME");
			list.add(professional_name);
			// Only a non-null, non-empty name adds the other columns. A blank row keeps just its
			// first cell, and createRowData writes "0" in the rest.
			if(!"".equals(professional_name) && null != professional_name){
				Object professional_code = major.get("PROFESSIONAL_CODE");
				list.add(professional_code);
				Object professional_name_inschool = major.get("PROFESSIONAL_NAME_INSCHOOL");
				list.add(professional_name_inschool);
				Object professional_code_inschool = major.get("PROFESSIONAL_CODE_INSCHOOL");
				list.add(professional_code_inschool);
				Object subordinate_unit = major.get("SUBORDINATE_UNIT");
				list.add(subordinate_unit);
				Object years_of_professional = major.get("YEARS_OF_PROFESSIONAL");
				list.add(years_of_professional);
				Object educational_system = major.get("EDUCATIONAL_SYSTEM");
				list.add(educational_system);
				Object total_hours = major.get("TOTAL_HOURS");
				list.add(total_hours);
				Object total_score = major.get("TOTAL_SCORE");
				list.add(total_score);
				Object stu_count_inschool = major.get("STU_COUNT_INSCHOOL");
				list.add(stu_count_inschool);
			}
		}
		//0.2-专业所属科类情况
		String fb02 = "{type_professional_situation}";
		if(tableText.contains(fb02)){
			Object type_name = major.get("TYPE_NAME");
			list.add(type_name);
			if(!"".equals(type_name) && null != type_name){
				Object type_code = major.get("TYPE_CODE");
				list.add(type_code);
				Object shunt_time = major.get("SHUNT_TIME");
				list.add(shunt_time);
				Object subordinate_unit = major.get("SUBORDINATE_UNIT");
				list.add(subordinate_unit);
				Object contain_professional_code_inschool = major.get("CONTAIN_PROFESSIONAL_CODE");
				list.add(contain_professional_code_inschool);
				Object contain_professional_name_inschool = major.get("CONTAIN_PROFESSIONAL_NAME");
				list.add(contain_professional_name_inschool);
			}
		}
		//0.3-学校负责人
		String fb03 = "{school_leaders}";
		if(tableText.contains(fb03)){
			Object school_leaders_name = major.get("SCHOOL_LEADERS_NAME");
			list.add(school_leaders_name);
			if(!"".equals(school_leaders_name) && null != school_leaders_name){
				Object school_leaders_gender = major.get("SCHOOL_LEADERS_SEX");
				list.add(school_leaders_gender);
				Object school_leaders_birth = major.get("SCHOOL_LEADERS_BIRTH");
				list.add(school_leaders_birth);
				Object school_leaders_business = major.get("SCHOOL_LEADERS_BUSINESS");
				list.add(school_leaders_business);
				Object school_leaders_work = major.get("SCHOOL_LEADERS_WORK");
				list.add(school_leaders_work);
				Object school_leaders_technical_position = major.get("SCHOOL_LEADERS_TECHNICAL");
				list.add(school_leaders_technical_position);
				Object school_leaders_education = major.get("SCHOOL_LEADERS_EDUCATION");
				list.add(school_leaders_education);
			}
		}
		//0.4-教务处负责人
		String fb04 = "{school_manager}";
		if(tableText.contains(fb04)){
			// The name is read first but added third, so the columns go unit, business, name,
			// gender, birth, job, degree.
			Object school_manager_name = major.get("SCHOOL_MANAGER_NAME");//姓名
			Object school_manager_unit = major.get("SCHOOL_MANAGER_UNIT");//教务处
			list.add(school_manager_unit);
			Object school_manager_business = major.get("SCHOOL_MANAGER_BUSINESS");//所管业务
			list.add(school_manager_business);
			list.add(school_manager_name);
			Object school_manager_gender = major.get("SCHOOL_MANAGER_GENDER");//性别
			list.add(school_manager_gender);
			Object school_manager_birth = major.get("SCHOOL_MANAGER_BIRTH");//生日
			list.add(school_manager_birth);
			Object school_manager_job = major.get("SCHOOL_MANAGER_JOB");//职务（职称）
			list.add(school_manager_job);
			Object school_manager_degree = major.get("SCHOOL_MANAGER_DEGREE");
			list.add(school_manager_degree);
		}
		//0.5-教育工程质量认证工作组情况
		String fb05 = "{edu_shoulder_tech_framework}";
		if(tableText.contains(fb05)){
			Object edu_shoulder_unit = major.get("EDU_SHOULDER_UNIT");
			list.add(edu_shoulder_unit);
			if(!"".equals(edu_shoulder_unit) && null != edu_shoulder_unit){
				Object specialized_teacher_account = major.get("SPECIALIZED_TEACHER_ACCOUNT");
				list.add(specialized_teacher_account);
				Object academic_professor = major.get("ACADEMIC_PROFESSOR");
				list.add(academic_professor);
				Object academic_associate_professor = major.get("ACADEMIC_ASSOCIATE_PROFESSOR");
				list.add(academic_associate_professor);
				Object academic_other_right_senior = major.get("OTHER_RIGHT_SENIOR");
				list.add(academic_other_right_senior);
				Object academic_other_associate_senior = major.get("OTHER_ASSOCIATE_SENIOR");
				list.add(academic_other_associate_senior);
				Object academic_another = major.get("ACADEMIC_ANOTHER");
				list.add(academic_another);
				Object degree_doctor = major.get("DEGREE_DOCTOR");
				list.add(degree_doctor);
				Object degree_master = major.get("DEGREE_MASTER");
				list.add(degree_master);
				Object degree_another = major.get("DEGREE_ANOTHER");
				list.add(degree_another);
				Object age_less_than35 = major.get("AGE_LESS_THAN35");
				list.add(age_less_than35);
				Object age_between36to45 = major.get("AGE_BETWEEN36TO45");
				list.add(age_between36to45);
				Object age_between46to55 = major.get("AGE_BETWEEN46TO55");
				list.add(age_between46to55);
				Object age_more_than56 = major.get("AGE_MORE_THAN56");
				list.add(age_more_than56);
				Object learning_edge_inschool = major.get("LEARNING_EDGE_INSCHOOL");
				list.add(learning_edge_inschool);
				Object learning_edge_outschool_territory = major.get("LEARNING_TERRITORY");
				list.add(learning_edge_outschool_territory);
				Object learning_edge_outschool_abroad = major.get("LEARNING_ABROAD");
				list.add(learning_edge_outschool_abroad);
			}
		}
		//0.6-全校开设专业的负责人
		String fb06 = "{all_eduunit_major_leader}";
		if(tableText.contains(fb06)){
			Object all_unit = major.get("ALL_UNIT");//教学单位
			list.add(all_unit);
			if(!"".equals(all_unit) && null != all_unit){
				Object major_account = major.get("MAJOR_ACCOUNT");//专业数
				list.add(major_account);
				Object leader_account = major.get("LEADER_ACCOUNT");//负责人数
				list.add(leader_account);
				Object leader_account_high = major.get("LEADER_ACCOUNT_HIGH");//高级职称数
				list.add(leader_account_high);
				BigDecimal leader_account_high_proportion = getParamData.getCalculationResult(leader_account_high, leader_account);
				list.add(leader_account_high_proportion);
				Object leader_account_doctor = major.get("LEADER_ACCOUNT_DOCTOR");//博士比例
				list.add(leader_account_doctor);
				BigDecimal leader_account_doctor_proportion = getParamData.getCalculationResult(leader_account_doctor, leader_account);
				list.add(leader_account_doctor_proportion);
				Object leader_out_school = major.get("LEADER_OUT_SCHOOL");//校外人员数
				list.add(leader_out_school);
				BigDecimal leader_out_school_proportion = getParamData.getCalculationResult(leader_out_school, leader_account);
				list.add(leader_out_school_proportion);
			}
		}
		//0.7-实验教学示范中心
		String fb07 = "{all_experiment_unit}";
		if(tableText.contains(fb07)){
			Object experiment_all_unit = major.get("EXPERIMENT_ALL_UNIT");
			list.add(experiment_all_unit);
			if(!"".equals(experiment_all_unit) && null != experiment_all_unit){
				Object experiment_all_account = major.get("EXPERIMENT_ALL_ACCOUNT");//示范中心总人数
				list.add(experiment_all_account);
				Object specialized_teacher_account = major.get("HIGH_LEVEL");//正高
				list.add(specialized_teacher_account);
				Object high_level = major.get("FU_HIGH_LEVEL");//副高
				list.add(high_level);
				Object middle_level = major.get("MIDDLE_LEVEL");//中级
				list.add(middle_level);
				Object primary_level = major.get("PRIMARY_LEVEL");//助级
				list.add(primary_level);
				Object no_level = major.get("NO_LEVEL");//无职称
				list.add(no_level);
				Object doctor_degree = major.get("DOCTOR_DEGREE");//博士
				list.add(doctor_degree);
				Object master_degree = major.get("MASTER_DEGREE");//硕士
				list.add(master_degree);
				Object bachelor_degree = major.get("BACHELOR_DEGREE");//学士
				list.add(bachelor_degree);
				Object no_degree = major.get("NO_DEGREE");//无学位
				list.add(no_degree);
				Object age_less_than35 = major.get("AGE_LESS_THAN35");//35岁以下
				list.add(age_less_than35);
				Object age_between36to45 = major.get("AGE_BETWEEN36TO45");//36-45岁
				list.add(age_between36to45);
				Object age_between46to55 = major.get("AGE_BETWEEN46TO55");//46-55岁
				list.add(age_between46to55);
				Object age_more_than56 = major.get("AGE_MORE_THAN56");//56岁以上
				list.add(age_more_than56);
			}
		}
		//0.8-专业教师
		String fb08 = "{professional_teacher}";
		if(tableText.contains(fb08)){
			Object professional_teacher_unit = major.get("PROFESSIONAL_TEACHER_UNIT");
			list.add(professional_teacher_unit);
			if(!"".equals(professional_teacher_unit) && null != professional_teacher_unit){
				Object professional_teacher_account = major.get("PROFESSIONAL_TEACHER_ACCOUNT");//数量
				list.add(professional_teacher_account);
				Object academic_professor = major.get("ACADEMIC_PROFESSOR");//技术职称（正高）
				list.add(academic_professor);
				Object academic_associate_professor = major.get("ACADEMIC_ASSOCIATE_PROFESSOR");//技术职称（副高）
				list.add(academic_associate_professor);
				Object academic_another = major.get("ACADEMIC_ANOTHER");//技术职称（其他）
				list.add(academic_another);
				Object degree_doctor = major.get("DEGREE_DOCTOR");//学位（博士）
				list.add(degree_doctor);
				Object degree_master = major.get("DEGREE_MASTER");//学位（硕士）
				list.add(degree_master);
				Object degree_another = major.get("DEGREE_ANOTHER");//学位（其他）
				list.add(degree_another);
				Object age_less_than35 = major.get("AGE_LESS_THAN35");//35岁以下
				list.add(age_less_than35);
				Object age_between36to45 = major.get("AGE_BETWEEN36TO45");//36岁-45岁
				list.add(age_between36to45);
				Object age_between46to55 = major.get("AGE_BETWEEN46TO55");//46岁-55岁
				list.add(age_between46to55);
				Object age_more_than56 = major.get("AGE_MORE_THAN56");//56岁以上
				list.add(age_more_than56);
				Object learning_edge_inschool = major.get("LEARNING_EDGE_INSCHOOL");//国内学习经历（校内）
				list.add(learning_edge_inschool);
				Object outschool_territory = major.get("OUTSCHOOL_TERRITORY");//国内学习经历（校外）
				list.add(outschool_territory);
				Object outschool_abroad = major.get("OUTSCHOOL_ABROAD");//国外
				list.add(outschool_abroad);
			}
		}
		//0.9-专业课教师
		String fb09 = "{category_teacher}";
		if(tableText.contains(fb09)){
			Object category_teacher_unit = major.get("CATEGORY_TEACHER_UNIT");
			list.add(category_teacher_unit);
			if(!"".equals(category_teacher_unit) && null != category_teacher_unit){
				Object category_professional_teacher_account = major.get("CATEGORY_PROFESSIONAL_TEACHER");//总人数
				list.add(category_professional_teacher_account);
				Object category_academic_professor = major.get("CATEGORY_ACADEMIC_PROFESSOR");//技术职称（正高）
				list.add(category_academic_professor);
				Object category_academic_associate_professor = major.get("ASSOCIATE_PROFESSOR");//技术职称（副高）
				list.add(category_academic_associate_professor);
				Object category_academic_another = major.get("CATEGORY_ACADEMIC_ANOTHER");//技术职称（其他）
				list.add(category_academic_another);
				Object category_degree_doctor = major.get("CATEGORY_DEGREE_DOCTOR");//学位（博士）
				list.add(category_degree_doctor);
				Object category_degree_master = major.get("CATEGORY_DEGREE_MASTER");//学位（硕士）
				list.add(category_degree_master);
				Object category_degree_another = major.get("CATEGORY_DEGREE_ANOTHER");//学位（其他）
				list.add(category_degree_another);
				Object category_age_less_than35 = major.get("CATEGORY_AGE_LESS_THAN35");//35岁以下
				list.add(category_age_less_than35);
				Object category_age_between36to45 = major.get("CATEGORY_AGE_BETWEEN36TO45");//36岁-45岁
				list.add(category_age_between36to45);
				Object category_age_between46to55 = major.get("CATEGORY_AGE_BETWEEN46TO55");//46岁-55岁
				list.add(category_age_between46to55);
				Object category_age_more_than56 = major.get("CATEGORY_AGE_MORE_THAN56");//56岁以上
				list.add(category_age_more_than56);
				Object category_learning_edge_inschool = major.get("CATEGORY_LEARNING_INSCHOOL");//国内学习经历（校内）
				list.add(category_learning_edge_inschool);
				Object category_learning_edge_outschool_territory = major.get("CATEGORY_LEARNING_OUTSCHOOL");//国内学习经历（校外）
				list.add(category_learning_edge_outschool_territory);
				Object category_learning_edge_outschool_abroad = major.get("OUTSCHOOL_ABROAD");//国外
				list.add(category_learning_edge_outschool_abroad);
			}
		}
		//0.10-每个专业教师状况
		String fb10 = "{major_teacher}";
		if(tableText.contains(fb10)){
			Object major_name = major.get("MAJORNAME");//每个专业名称
			list.add(major_name);
			if(!"".equals(major_name) && null != major_name){
				Object professional_teacher_account = major.get("TEACHERTOTAL");//教师总数
				list.add(professional_teacher_account);
				Object professional_teaching_account = major.get("SUBJECTCOUNT");//授课总数
				list.add(professional_teaching_account);
				Object senior_title_account = major.get("SENIORCOUNT");//副高以上技术职称（人数）
				list.add(senior_title_account);
				BigDecimal senior_title_proportion = getParamData.getCalculationResult(senior_title_account, professional_teacher_account);
				list.add(senior_title_proportion);
				Object professor_account = major.get("PROFESSIONALCOUNT");//教授（人数）
				list.add(professor_account);
				BigDecimal professor_proportion = getParamData.getCalculationResult(professor_account, professional_teacher_account);
				list.add(professor_proportion);
				// A missing YONGCOUNT is replaced by "0" both for its cell and as the part for the
				// next ratio. The whole for that ratio is PROFESSIONALCOUNT.
				Object professor_account_for_junior_grade = major.get("YONGCOUNT") == null ? "0" : major.get("YONGCOUNT");//45岁以下的副高以上（人数）
				list.add(professor_account_for_junior_grade);
				BigDecimal professor_proportion_for_junior_grade = getParamData.getCalculationResult(professor_account_for_junior_grade, professor_account);
				list.add(professor_proportion_for_junior_grade);
				Object dr_ma_count = major.get("HASDEGREECOUNT");//具备硕士生以上学位的人数
				list.add(dr_ma_count);
				BigDecimal dr_ma_proportion = getParamData.getCalculationResult(dr_ma_count, professional_teacher_account);
				list.add(dr_ma_proportion);
			}
		}
		//0.11-各类型专业教师状况
		String fb11 = "{all_type_teacher}";
		if(tableText.contains(fb11)){
			Object all_type_name = major.get("ALL_TYPE_NAME");
			list.add(all_type_name);
			if(!"".equals(all_type_name) && null != all_type_name){
				Object type_professional_teacher_account = major.get("TEACHER_ACCOUNT");//教师总数
				list.add(type_professional_teacher_account);
				Object type_professional_teaching_account = major.get("PROJECT_ACCOUNT");//授课总数
				list.add(type_professional_teaching_account);
				Object type_senior_title_account = major.get("TYPE_SENIOR_TITLE_ACCOUNT");//副高以上技术职称比例（人数）
				list.add(type_senior_title_account);
				Object type_senior_title_proportion = major.get("SENIORRATIO");//副高以上技术职称比例（百分比）
				list.add(type_senior_title_proportion);
				Object type_professor_account = major.get("TYPE_PROFESSOR_ACCOUNT");//教授（人数）
				list.add(type_professor_account);
				Object type_professor_proportion = major.get("JSRATIO");//教授（百分比）
				list.add(type_professor_proportion);
				Object type_professor_account_for_junior_grade = major.get("DNJ_ACCOUNT");//45岁以下的副高以上（人数）
				list.add(type_professor_account_for_junior_grade);
				Object type_professor_proportion_for_junior_grade = major.get("DNJRATIO");//45岁以下的副高以上（百分比）
				list.add(type_professor_proportion_for_junior_grade);
				Object type_dr_ma_count = major.get("TYPE_DR_MA_COUNT");//具备硕士生以上学位的人数（人数）
				list.add(type_dr_ma_count);
				Object type_dr_ma_proportion = major.get("BSSSRATIO");//具备硕士生以上学位的人数（百分比）
				list.add(type_dr_ma_proportion);
			}
		}
		
		//0.12-每个专业校内校外教师情况及学生情况
		String fb12 = "{every_major_teacher_stu}";
		if(tableText.contains(fb12)){
			Object major_name = major.get("MAJOR_NAME");//专业名称
			list.add(major_name);
			if(!"".equals(major_name) && null != major_name){
				Object approve_year = major.get("APPROVE_YEAR");//专业批准年份
				list.add(approve_year);
				// These counts default to "0" when missing. The columns without a default pass
				// null on, which createRowData also writes as "0".
				Object incollege_teacher_account = major.get("INCOLLEGE_TEACHER_ACCOUNT") == null ? "0" : major.get("INCOLLEGE_TEACHER_ACCOUNT");//校内专业教师
				list.add(incollege_teacher_account);
				Object outcollege_teacher_account = major.get("OUTCOLLEGE_TEACHER_ACCOUNT") == null ? "0" : major.get("OUTCOLLEGE_TEACHER_ACCOUNT");//校外教师
				list.add(outcollege_teacher_account);
				Object high_level_teacher_account = major.get("HIGH_LEVEL_TEACHER_ACCOUNT") == null ? "0" : major.get("HIGH_LEVEL_TEACHER_ACCOUNT");//副高级以上教师数(人数）
				list.add(high_level_teacher_account);
				Object undergraduate_stu_account = major.get("UNDERGRADUATE_STU_ACCOUNT") == null ? "0" : major.get("UNDERGRADUATE_STU_ACCOUNT");//在校本科生(人数）
				list.add(undergraduate_stu_account);
				Object incollege_stu_tea_proportion = major.get("STUTEACHERRATIO");//校内师生比
				list.add(incollege_stu_tea_proportion);
				Object value_of_stu_inyear = major.get("VALUE_OF_STU_INYEAR");//当年招生人数
				list.add(value_of_stu_inyear);
				Object number_of_grastu = major.get("NUMBER_OF_GRASTU") == null ? "0" : major.get("NUMBER_OF_GRASTU");//毕业生数
				list.add(number_of_grastu);
				Object employment_rate_ofstu_first = major.get("RATIO") == null ? "0" : major.get("RATIO");//首次就业率
				list.add(employment_rate_ofstu_first);
			}
		}
		//0.13-专业实验室情况（按校）
		String fb13 = "{use_lab_insch}";
		if(tableText.contains(fb13)){
			Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");//专业名称（校内）
			list.add(major_name_inschool);
			if(!"".equals(major_name_inschool) && null != major_name_inschool){
				Object base_lab_amount = major.get("BASE_LAB_AMOUNT");//基础类
				list.add(base_lab_amount);
				Object base_lab_course_amount = major.get("BASE_LAB_COURSE_AMOUNT");//课程数
				list.add(base_lab_course_amount);
				Object base_lab_area = major.get("BASE_LAB_AREA");//面积
				list.add(base_lab_area);
				Object base_lab_equipment_amount = major.get("BASE_LAB_EQUIPMENT_AMOUNT");//台（件）数
				list.add(base_lab_equipment_amount);
				Object base_lab_equipment_value = major.get("BASE_LAB_EQUIPMENT_VALUE");//设备值（千元）
				list.add(base_lab_equipment_value);
				Object major_lab_amount = major.get("MAJOR_LAB_AMOUNT");//专业类
				list.add(major_lab_amount);
				Object major_lab_course_amount = major.get("MAJOR_LAB_COURSE_AMOUNT");//课程数
				list.add(major_lab_course_amount);
				Object major_lab_area = major.get("MAJOR_LAB_AREA");//面积
				list.add(major_lab_area);
				Object major_lab_equipment_amount = major.get("MAJOR_LAB_EQUIPMENT_AMOUNT");//台（件）数
				list.add(major_lab_equipment_amount);
				Object major_lab_equipment_value = major.get("MAJOR_LAB_EQUIPMENT_VALUE");//设备值（千元）
				list.add(major_lab_equipment_value);
			}
		}
		//0.15-专业实验教学情况
		String fb14 = "{eve_major_teach_situation}";
		if(tableText.contains(fb14)){
			Object major_name = major.get("MAJOR_NAME");//专业名称
			list.add(major_name);
			if(!"".equals(major_name) && null != major_name){
				Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");//专业名称（校内）
				list.add(major_name_inschool);
				Object practice_teaching_credit = major.get("PRACTICE_TEACHING_CREDIT");//实践教学学分
				list.add(practice_teaching_credit);
				Object practice_teaching_credit_ratio = major.get("PRACTICE_TEACHING_CREDIT_RATIO");//实践教学学分占总学分比例
				list.add(practice_teaching_credit_ratio);
				Object test_teaching_credit = major.get("TEST_TEACHING_CREDIT");//实验教学学分
				list.add(test_teaching_credit);
				Object test_teaching_credit_ratio = major.get("TEST_TEACHING_CREDIT_RATIO");//实验教学学分占总学分比例
				list.add(test_teaching_credit_ratio);
				Object test_teaching_class_amount = major.get("TEST_TEACHING_CLASS_AMOUNT");//单独设过实验课数目
				list.add(test_teaching_class_amount);
			}
		}
		//0.16-各专业各环节情况
		String fb15 = "{eve_major_all_situation}";
		if(tableText.contains(fb15)){
			Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");//专业名称（校内）
			list.add(major_name_inschool);
			if(!"".equals(major_name_inschool) && null != major_name_inschool){
				Object advantage_major = major.get("ADVANTAGE_MAJOR");//专业
				list.add(advantage_major);
				Object major_update_time = major.get("MAJOR_UPDATE_TIME");//(最新版)培养方案更新时间
				list.add(major_update_time);
				Object class_hour_amount = major.get("CLASS_HOUR_AMOUNT");//课时总数
				list.add(class_hour_amount);
				Object class_code_amount = major.get("CLASS_CODE_AMOUNT");//学分总数
				list.add(class_code_amount);
				Object required_course_code = major.get("REQUIRED_COURSE_CODE");//必修课程
				list.add(required_course_code);
				Object selective_course_code = major.get("SELECTIVE_COURSE_CODE");//选修课程
				list.add(selective_course_code);
				Object practice_code = major.get("PRACTICE_CODE");//实践教学
				list.add(practice_code);
				Object inclass_teach_code = major.get("INCLASS_TEACH_CODE");//课堂教学
				list.add(inclass_teach_code);
				Object test_teach_code = major.get("TEST_TEACH_CODE");//实验教学
				list.add(test_teach_code);
				Object outclass_science_code = major.get("OUTCLASS_SCIENCE_CODE");//课外科技创新
				list.add(outclass_science_code);
				Object test_teaching_code = major.get("SJRATIO");//实验教学学分占比
				list.add(test_teaching_code);
			}
		}
		//0.17-毕业论文（设计）实训指导教师
		String fb16 = "{graduation_training}";
		if(tableText.contains(fb16)){
			Object major_name = major.get("MAJOR_NAME");//专业名称
			list.add(major_name);
			if(!"".equals(major_name) && null != major_name){
				Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");//专业名称（校内）
				list.add(major_name_inschool);
				Object topic_amount = major.get("TOPIC_AMOUNT");//毕业论文（设计）选题量数
				list.add(topic_amount);
				Object topic_complete_amount = major.get("TOPIC_COMPLETE_AMOUNT");//毕业论文（设计）完成量数
				list.add(topic_complete_amount);
				Object topic_complete_amount_proportion = major.get("RATIO");//完成论文占比
				list.add(topic_complete_amount_proportion);
				Object guidance_teacher_inschool = major.get("GUIDANCE_TEACHER_INSCHOOL");//指导教师（校内）
				list.add(guidance_teacher_inschool);
				Object guidance_teacher_othschool = major.get("GUIDANCE_TEACHER_OTHSCHOOL");//指导教师（校外）
				list.add(guidance_teacher_othschool);	
				Object graduamount_from_eveteacher = major.get("GRADUAMOUNT_FROM_EVETEACHER");//人均指导数
				list.add(graduamount_from_eveteacher);
			}
		}
		//0.18-校外医学硕士毕业论文（设计）实训基地
		String fb17 = "{doc_graduation_training}";
		if(tableText.contains(fb17)){
			Object hospital_unit_number = major.get("JDMC");//基地名称
			list.add(hospital_unit_number);
			if(!"".equals(hospital_unit_number) && null != hospital_unit_number){
				Object jdlx = major.get("JDLX");//基地类型
				list.add(jdlx);
				Object jb = major.get("JB");//级别
				list.add(jb);
				Object kfcws = major.get("KFCWS");//可安排床位数
				list.add(kfcws);
				Object bzcws = major.get("BZCWS");//本专业可安排床位数
				list.add(bzcws);
				Object nmzl = major.get("NMZL");//可提供年门诊量（万人次）
				list.add(nmzl);
				Object ncyrs = major.get("NCYRS");//可安排硕士研究生实践人数
				list.add(ncyrs);
			}
		}
		//0.19-校内各专业招生
		String fb18 = "{evemajor_recruit_students}";
		if(tableText.contains(fb18)){
			Object major_name = major.get("MAJOR_NAME");//专业名称
			list.add(major_name);
			if(!"".equals(major_name) && null != major_name){
				Object recruit_plan_count = major.get("RECRUIT_PLAN_COUNT");//招生计划数
				list.add(recruit_plan_count);
				Object real_recruit_count = major.get("REAL_RECRUIT_COUNT");//实际录取数或取录率
				list.add(real_recruit_count);
				Object first_recruit_count = major.get("FIRST_RECRUIT_COUNT");//第一志愿填报数
				list.add(first_recruit_count);
				Object real_report_count = major.get("REAL_REPORT_COUNT");//到校报到数或报到率
				list.add(real_report_count);			
				Object first_recruit_ratio = major.get("F_CHOICE_RATIO");//第一志愿录取率（%）
				list.add(first_recruit_ratio);
				Object real_report_ratio = major.get("REGISTER_RATIO");//报到率（%）
				list.add(real_report_ratio);
			}
		}
		//0.20-校内各类型招生
		String fb19 = "{evetype_recruit_students}";
		if(tableText.contains(fb19)){
			Object type_name = major.get("TYPE_NAME");//科类名称
			list.add(type_name);
			if(!"".equals(type_name) && null != type_name){
				Object recruit_plan_count_bytype = major.get("ENROLLMENT");//招生计划数
				list.add(recruit_plan_count_bytype);
				Object real_recruit_count_bytype = major.get("ACTUAL_ENROLLMENT");//实际录取数
				list.add(real_recruit_count_bytype);
				Object first_recruit_count_bytype = major.get("F_CHOICE_COUNT");//第一志愿填报数
				list.add(first_recruit_count_bytype);
				Object real_report_count_bytype = major.get("ACTUAL_REGISTER");//到校报到数
				list.add(real_report_count_bytype);
				Object first_recruit_ratio_bytype = major.get("F_CHOICE_RATIO");//第一志愿录取率（%）
				list.add(first_recruit_ratio_bytype);
				Object real_report_ratio_bytype = major.get("REGISTER_RATIO");//报到率（%）
				list.add(real_report_ratio_bytype);
			}
		}
		//0.21-校内各专业毕业学生数
		String fb20 = "{eve_major_graduation_stu}";
		if(tableText.contains(fb20)){
			Object major_name = major.get("MAJOR_NAME");//专业名称
			list.add(major_name);
			if(!"".equals(major_name) && null != major_name){
				Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");//专业名称（校内）
				list.add(major_name_inschool);
				Object graduates_amount = major.get("GRADUATES_AMOUNT");//毕业生数
				list.add(graduates_amount);
				Object graduates_amount_cant = major.get("GRADUATES_AMOUNT_CANT");//同时毕业生数
				list.add(graduates_amount_cant);
				Object graduation_rate = major.get("GRARATIO");//毕业率
				list.add(graduation_rate);
				Object get_degree_amount = major.get("GET_DEGREE_AMOUNT");
				list.add(get_degree_amount);
				Object get_degree_amount_rate = major.get("DGREERATIO");//毕业时获得学位数(专)
				list.add(get_degree_amount_rate);
				Object graduation_stu_amount = major.get("GRADUATION_STU_AMOUNT");//毕业生数
				list.add(graduation_stu_amount);
				Object graduation_stu_firstwork_amount = major.get("RATIO");//毕业生中首次就业生数（人)
				list.add(graduation_stu_firstwork_amount);
			}
		}
		return list;
	}
	/**
	 * 
	 * @Description  修改替换值
	 * @param value
	 * @param textMap
	 * @return
	 */
	private static String changeValue(String value, Map<String, String> textMap) {
		// Each entry is wrapped as "${key}" and every occurrence in the run is replaced, so
		// "Total: ${a}" with a = 3 gives "Total: 3".
		Set<Map.Entry<String, String>> textSets = textMap.entrySet();
		for (Map.Entry<String, String> textSet : textSets) {
			String key = "${" + textSet.getKey() + "}";
			if (value.contains(key)) {
				value = value.replace(key, textSet.getValue());
			}
		}
		// If any "$" remains, the whole run text becomes "--". With only a = 3 known, "${a}, ${b}"
		// gives "--" rather than "3, ${b}".
		if (checkText(value)) {
			value = "--";
		}
		return value;
	}

	/**
	 * Replaces the run holding key with a JPEG picture read from imageUrl. Nothing changes when
	 * the list is empty, imageUrl is null or the file does not exist.
	 */
	private static void insertImage(String key, List<XWPFParagraph> paragraphList, String imageUrl) {
		try {
			if (paragraphList != null && paragraphList.size() > 0) {
				for (XWPFParagraph paragraph : paragraphList) {
					// Merging first lets a key split over several runs be found inside one run.
					mergeRun(paragraph);
					List<XWPFRun> runs = paragraph.getRuns();
					for (XWPFRun run : runs) {
						// Only the run's first text element is checked, and the key, the whole
						// cell text, must appear inside that one run.
						String text = run.getText(0);
						if (text != null && text.contains(key) && imageUrl != null) {
							File file = new File(imageUrl);
							if (file.exists()) {
								// The run's text is cleared so the placeholder is not shown next
								// to the picture.
								run.setText("", 0);
								InputStream pictureData = new FileInputStream(imageUrl);
								// indexOf > 0 requires the name after at least one character, so a
								// bare "image0.jpg" path takes the other size. Sizes are in points
								// and become EMU through Units.toEMU: 210 by 167, or 160 by 190.
								if(imageUrl.indexOf("image0.jpg") > 0 || imageUrl.indexOf("image1.jpg") > 0){
									run.addPicture(pictureData, XWPFDocument.PICTURE_TYPE_JPEG, imageUrl, Units.toEMU(210), Units.toEMU(167));
								} else {
									run.addPicture(pictureData, XWPFDocument.PICTURE_TYPE_JPEG, imageUrl, Units.toEMU(160), Units.toEMU(190));
								}
								// A page break is added after the picture in the same run, so the
								// content after it starts on a new page.
								run.addBreak(BreakType.PAGE);
							}
						}
					}
				}
			}
		} catch (InvalidFormatException e) {
			// Read and picture errors are printed, and the rest of the document is still
			// processed.
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
