package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton keyed by statistic time. Its plain HashMaps are not synchronized.
 */
public class ProgressUtils {

 private Map<String, Integer> processCountMap = new HashMap();
	
	private Map<String, Integer> completeProcessMap = new HashMap();
	
	/**进度*/
	private Map<String, Integer> totalMap = new HashMap();
	private Map<String, Integer> completedMap = new HashMap();

	private static ProgressUtils instance = new ProgressUtils();
	private ProgressUtils() {
		
	}
	
	public static ProgressUtils getInstance() {
		return instance;
	}
	
	/**
	 * 存储进度系数
	 * @param key 统计时间
	 * @param processCount 进度系数
	 */
	public void setProcessCount(String key, Integer processCount) {
		processCountMap.put(key, processCount);
	}

	
	/**
	 * 初始化
	 * @param key 统计时间
	 * @param processCount 进度系数
	 */
	public void initProgress(String key, Integer processCount) {
		this.totalMap.put(key, 0);
		this.completedMap.put(key, 0);
		// A null or zero coefficient is stored as 1.
		if(processCount == null || processCount == 0) {
			this.processCountMap.put(key, 1);
		}else {
			this.processCountMap.put(key, processCount);
		}
		this.completeProcessMap.put(key, 0);
	}
	
	/**
	 * 更新总数
	 * @param key 统计时间
	 * @param addTotal 更新总数量
	 */
	public void updateProgressTotal(String key, Integer addTotal) {
		if(this.totalMap.get(key) != null) {
			this.totalMap.put(key, this.totalMap.get(key)+addTotal);
		}else {
			// A first call sets the total to 1, not to addTotal.
			this.totalMap.put(key, 1);
		}
	}
	
	/**
	 * 更新进度
	 * @param key 统计时间
	 * @param completed 完成数量
	 */
	public void updateProgress(String key, Integer completed) {
		if(null ==  this.completedMap.get(key)) {
			this.completedMap.put(key, completed);
		}else {
			this.completedMap.put(key, this.completedMap.get(key) + completed);
		}
		
		// Integer division: 3 of 4 gives 75. A missing or zero total throws here.
		if((this.completedMap.get(key) * 100 / this.totalMap.get(key))  == 100) {
			if(this.completeProcessMap.get(key) != null) {
				this.completeProcessMap.put(key, this.completeProcessMap.get(key)+1);
			}else {
				this.completeProcessMap.put(key, 1);
			}
		}
	}
	
	/**
	 * 计算总进度
	 * @param key 统计时间
	 * @return 完成百分比
	 */
	public Integer caculateProgress(String key) {
		if(this.completedMap.get(key) == null || this.completedMap.get(key) == 0) {
			return 0;
		}
		if(this.totalMap.get(key) == null || this.totalMap.get(key) == 0) {
			return 0;
		}
		Integer complete = 0;
		if(this.completeProcessMap.get(key) != null) {
			complete = 	this.completeProcessMap.get(key);
		}
		Integer processCount = this.processCountMap.get(key);
		if(processCount == null || processCount == 0) {
			processCount = 1;
		}
		complete = Math.min(complete, processCount);
		// Completed stages count in full; the current stage adds its share. With 7 of 8 done in a
		// single stage this gives 87.
		Integer current = this.completedMap.get(key) * 100 / (this.totalMap.get(key));
		if(current == 100 && complete > 0) {
			// this stage is already counted in completeProcessMap
			current = 0;
		}
		return (complete * 100 + current) / processCount;
	}
	
	public boolean isCompleted(String key) {
		if(100 == caculateProgress(key)) {
			return true;
		}
		return false;
	}
	
	public boolean isDoing(String key) {
		return totalMap.containsKey(key);
	}
	
	/**
	 * Only total and completed are removed; the other two maps keep the key.
	 */
	public void removeProgress(String key) {
		this.totalMap.remove(key);
		this.completedMap.remove(key);
	}
}
