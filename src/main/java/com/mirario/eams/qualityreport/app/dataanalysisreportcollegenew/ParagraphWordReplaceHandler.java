/*
 * Fills placeholders in a Word document's body paragraphs in two passes. handleReplaceStart must
 * run first. It joins a placeholder that Word split across several runs back into one run, and
 * adds each paragraph holding both prefix and suffix to the progress total under statisticTime +
 * args[1]. handleReplaceEnd then resolves each pattern match inside a single run, so it depends on
 * that merge.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.annotation.Order;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

@Order(1)
@Component
public class ParagraphWordReplaceHandler implements IWordReplaceHandler {

	/**
	 * Supplies the prefix, suffix, variable symbol, match pattern and value lookup used by both
	 * passes.
	 */
	@Autowired
	@Qualifier("singleDataReplaceHandler")
	protected IDataReplaceHandler dataReplaceHandler;
	@Override
	public void handleReplaceStart(XWPFDocument doc, String statisticTime, String... args) throws Exception {
		List<XWPFParagraph> paragraphs = doc.getParagraphs();
		for (XWPFParagraph paragraph : paragraphs) {
			String text = paragraph.getText();
			if(text.contains(dataReplaceHandler.getPrefix()) && text.contains(dataReplaceHandler.getSuffix())) {
				ProgressUtils.getInstance().updateProgressTotal((statisticTime + args[1]),1);
				List<XWPFRun> runs = paragraph.getRuns();
				for(int i = 0;i<runs.size();i++) {
					String runText = runs.get(i).text();
					// 变量被拆分到多个run中时, 合并到当前run
					if( runText.contains(dataReplaceHandler.getVarSymbol()) && !runText.contains(dataReplaceHandler.getSuffix())) {
						// size stays i when no later run holds the suffix; then the joined text is
						// dropped and no run is removed.
						int size = i;
						List<XWPFRun> list = Collections.emptyList();
						for(int j = i+1;j<runs.size();j++) {
							runText += runs.get(j).text();
							if(runs.get(j).text().contains(dataReplaceHandler.getSuffix())) {
								size = j;
								break;
							}
						}
						if(size>i) {
							for(int j = i+1;j<=size;j++) {
								// Always removes index i+1, since each removal shifts the next run
								// into that slot.
								paragraph.removeRun(i+1);
							}
							runs.get(i).setText(runText, 0);
						}
					}
				}
			}
		}
	}

	@Override
	public void handleReplaceEnd(RedisOperations<String, String> redisOperations,XWPFDocument doc, String statisticTime, String... args) throws Exception {
		List<XWPFParagraph> paragraphs = doc.getParagraphs();
		for (XWPFParagraph paragraph : paragraphs) {
			String text = paragraph.getText();
			if(text.contains(dataReplaceHandler.getPrefix()) && text.contains(dataReplaceHandler.getSuffix())) {
				List<XWPFRun> runs = paragraph.getRuns();
				for(int i = 0;i<runs.size();i++) {
					String runText = runs.get(i).text();
					if( runText.contains(dataReplaceHandler.getPrefix()) &&
							runText.contains(dataReplaceHandler.getSuffix())) {
						Pattern p = Pattern.compile(dataReplaceHandler.getMatch());
						Matcher m = p.matcher(runText);
						// The matcher keeps scanning the text it started with while runText is
						// rebuilt. String.replace swaps every copy of a key, so a repeated key is
						// already replaced when it is found again.
						while (m.find()) {
							String key = m.group();
							Object value = dataReplaceHandler.caculateValue(redisOperations,statisticTime,key,args);
							if(null == value) {
								// A key with no value is shown as "--" rather than left in the
								// document.
								runText = runText.replace(key, "--");
							}else {
								runText = runText.replace(key, value.toString());	
							}
							runs.get(i).setText(runText, 0);
						}
					}
				}
				// Marks one paragraph done, matching the total that handleReplaceStart added for
				// the same paragraph.
				ProgressUtils.getInstance().updateProgress((statisticTime + args[1]),1);
			}
		}
	}

}
