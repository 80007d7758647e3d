/*
 * Builds college analysis reports from Word templates and caches the filled documents on disk.
 * generateHtml and exportWord both use a per-college directory under the web root, named college
 * id followed by statistic time. A module's filled .docx in that directory is reused. Otherwise
 * the classpath template is filled by the word replace handler, start step then end step, and
 * written there. deleteRedis removes that directory and the Redis entry keyed statistic time plus
 * college id. resolveHtml post-processes the converted HTML so that table span markers become
 * rowspan and colspan attributes.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.qualityreport.app.getDataUtils.WordUtils;
import com.mirario.eams.qualityreport.app.teacherreport.word2Html;
import com.mirario.eams.quotas.domain.repo.QuotasRepository;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Service;

@Service

public class DataAnalysisCollegeNewAppImpl implements DataAnalysisCollegeNewApp {
	@Autowired
	protected QuotasRepository quotasRepository;
	@Autowired
	protected TeachingReportRepository teachingReportRepository;
	@Autowired
	private RedisOperations<String, String> redisOperations;
	@Autowired
	@Qualifier("wordHandler")
	private IWordReplaceHandler wordReplaceHandler;
	@Autowired
	private DatawarehouseRepository datawarehouseRepository;

	/**
	 * 当前根据学校id或者学年来查找
	*/
	@Override
	public void deleteRedis(HttpServletRequest request, String statisticTime,String collegeId) {
		// moduleId is read from the request, not from the parameters. Null clears one college,
		// "ALL" clears every listed college plus the school zip, and any other value does nothing.
		String moduleId = request.getParameter("moduleId");
		if(null == moduleId){
			// The Redis key puts statistic time first, while the directory name below puts the
			// college id first, as generateHtml and exportWord build it.
			if(null != redisOperations.boundValueOps(statisticTime+collegeId).get()){
				redisOperations.delete(statisticTime+collegeId);
			}
			String rootPath = request.getServletContext().getRealPath("/");
			String filePath = checkInRoot(rootPath, rootPath + collegeId + statisticTime + File.separator);
			File file = new File(filePath);
			if(file.exists()) {
				// Only the direct children are deleted. The final delete of the directory succeeds
				// only once it is empty.
				File[] files = file.listFiles();
				for(File subFile : files) {
					subFile.delete();
				}
				file.delete();
			}
		}else if(moduleId.equals("ALL")){
			// statisticTime must be in yyyy-MM-dd form for TO_DATE. Its quotes are doubled before
			// it is spliced into the SQL text.
			List<Map<String, Object>> colleges = datawarehouseRepository.getDataByQuery("B1_4XXJXKYDW_2019", "WHERE DWZN = '1' and POINT_OF_TIME =TO_DATE('" + escapeSqlLiteral(statisticTime) + "', 'yyyy-MM-dd')");
			for(Map<String,Object> college: colleges){
				// Each college's DWH value takes the place of collegeId, both in the Redis key and
				// in the directory name.
				if(null != redisOperations.boundValueOps(statisticTime+college.get("DWH").toString()).get()){
					redisOperations.delete(statisticTime+college.get("DWH").toString());
				}
				String rootPath = request.getServletContext().getRealPath("/");
				String filePath = checkInRoot(rootPath, rootPath + college.get("DWH").toString() + statisticTime + File.separator);
				File file = new File(filePath);
				if(file.exists()) {
					File[] files = file.listFiles();
					for(File subFile : files) {
						subFile.delete();
					}
					file.delete();
				}
			}
			List<Map<String, Object>> schools = datawarehouseRepository.getDataByQuery("B1_1XXGK_2019", "WHERE POINT_OF_TIME =TO_DATE('" + escapeSqlLiteral(statisticTime) + "', 'yyyy-MM-dd')");
			String zipRootPath = request.getServletContext().getRealPath("/");
			// The zip name joins the statistic time, the first school row's XXMC and a fixed
			// suffix. The query must return at least one row, or get(0) throws
			// IndexOutOfBoundsException.
			String zipFileName = checkInRoot(zipRootPath, zipRootPath + statisticTime + schools.get(0).get("XXMC").toString() +"院系分析报告.zip");
			File zipFile = new File(zipFileName);
			if(zipFile.exists()){
				zipFile.delete();
			}
		}
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSqlLiteral(String value) {
		// Doubling each quote keeps the value inside one SQL string literal, e.g. a'b becomes
		// a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 校验路径位于根目录之内
	 */
	private static String checkInRoot(String rootPath, String path) {
		// Both paths are made absolute and normalized, so '..' segments are resolved before the
		// prefix check. For example, root /app with /app/../etc gives /app and /etc, which fails
		// and throws. The path is returned unnormalized, as given.
		Path base = Paths.get(rootPath).toAbsolutePath().normalize();
		Path target = Paths.get(path).toAbsolutePath().normalize();
		if (!target.startsWith(base)) {
			throw new IllegalArgumentException("Invalid path: " + path);
		}
		return path;
	}

	@Override
	public String generateHtml(HttpServletRequest request, String path, String fileName, String moduleId, String statisticTime,String collegId) throws Exception {
		// moduleId is a comma separated list. Each non-empty entry adds one HTML fragment, in list
		// order.
		String[] moduleList = moduleId.split(",");
		String html = "";
		String rootPath = request.getServletContext().getRealPath("/");
		String filePath = checkInRoot(rootPath, rootPath + collegId + statisticTime + File.separator);
		for(String module : moduleList){
			if(!StringUtils.isEmpty(module)){
				InputStream in = null;
				// A filled .docx cached by an earlier call is reused as it is. Only when it is
				// absent is the classpath template loaded.
				File file = new File(checkInRoot(rootPath, filePath + fileName + module + ".docx"));
				if(file.exists()) {
					in = new FileInputStream(file);
				}else {
					in = WordUtils.class.getClassLoader().getResourceAsStream(path+ module + ".docx");
				}
				XWPFDocument doc = new XWPFDocument(in);
				try{
					// Replacement runs start then end, and only on a freshly loaded template, so a
					// cached document is not filled a second time.
					if(!file.exists()) {
						this.wordReplaceHandler.handleReplaceStart(doc, statisticTime, module, collegId);
						this.wordReplaceHandler.handleReplaceEnd(redisOperations,doc,statisticTime,module,collegId);
					}
					doc.enforceUpdateFields();
					html +=  resolveHtml(word2Html.docxToHtmlStr(doc));
					File pathFile = new File(filePath);
					// mkdir creates only the last directory level, so the web root must already
					// exist.
					if(!pathFile.exists()){
						pathFile.mkdir();
					}
					// On the template path the file still does not exist at this point, so the
					// filled document is saved for later calls.
					if(!file.exists()) {
						file.createNewFile();
						FileOutputStream os = new FileOutputStream(file);
						doc.write(os);
						os.flush();
						os.close();
					}
					doc.close();
					in.close();
				}catch(Exception e){
					doc.close();
					in.close();
					throw e;
				}
			}
		}
		return html;
	}

	@Override
	public File exportWord(HttpServletRequest request, String path, String fileName, String moduleId, String statisticTime,String collegId) throws Exception {
		String rootPath = request.getServletContext().getRealPath("/");
		String filePath = checkInRoot(rootPath, rootPath + collegId + statisticTime + File.separator);
		File file = new File(checkInRoot(rootPath, filePath + fileName + moduleId + ".docx"));
		// Progress is keyed by statistic time plus college id with a count of 1.
		ProgressUtils.getInstance().initProgress(statisticTime + collegId,1);
		// Without a cached file, the template is filled and saved as in generateHtml. With one,
		// the progress total and the current progress are both set to 1 at once.
		if(!file.exists()) {
			InputStream in = WordUtils.class.getClassLoader().getResourceAsStream(path+ moduleId  +".docx");
			XWPFDocument doc = new XWPFDocument(in);
			this.wordReplaceHandler.handleReplaceStart(doc, statisticTime,moduleId,collegId);
			this.wordReplaceHandler.handleReplaceEnd(redisOperations,doc,statisticTime,moduleId,collegId);
			in.close();
			doc.enforceUpdateFields();
			File pathFile = new File(filePath);
			if(!pathFile.exists()){
				pathFile.mkdir();
			}
			if(!file.exists()) {
				file.createNewFile();
				FileOutputStream os = new FileOutputStream(file);
				doc.write(os);
				os.flush();
				os.close();
			}
		}else{
			ProgressUtils.getInstance().updateProgressTotal(statisticTime + collegId,1);
			ProgressUtils.getInstance().updateProgress(statisticTime + collegId,1);
		}
		// The same file is returned whether it was just written or was already present.
		return file;
	}

	/**
	 * Removes every th cell, then turns a $(rows,cols) marker in a td's text into rowspan and
	 * colspan attributes. For example, a cell reading Total$(2,3) gets rowspan 2 and colspan 3,
	 * and its text becomes Total.
	 */
	public static String resolveHtml(String html) {
		Document doc = Jsoup.parse(html);
		Elements ths = doc.select("table").select("th");
		ths.remove();
		Elements trs = doc.select("table").select("tr");
		// Each match runs from "$(" to the first ")" after it.
		Pattern p = Pattern.compile("\\$\\([^)]*\\)");
		for(Element tr : trs){
			Elements tds = tr.select("td");
			for(Element td : tds){
				String text = td.text();
				Matcher m = p.matcher(text);
				while (m.find()) {
					String colrow = m.group();
					String [] colrows = colrow.replace("$(","").replace(")","").split(",");
					td.attr("rowspan", colrows[0]);
					td.attr("colspan", colrows[1]);
					Elements ps = td.select("p");
					// The first child of the cell's first paragraph receives the marker-free text,
					// so that paragraph must have at least one child element.
					ps.get(0).child(0).text(text.replace(colrow, ""));
					int size = ps.get(0).childrenSize();
					// child(1) is removed size-1 times because each removal shifts the next child
					// into index 1. Only child(0) is left.
					for(int k=1;k<size;k++) {
						ps.get(0).child(1).remove();
					}
				}
			}
		}
		return doc.html();
	}
}
