package com.mirario.eams.qualityreport.app.dataanalysisreportmajor;

import com.google.common.collect.Maps;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.qualityreport.app.getDataUtils.GenerateTableUtils;
import com.mirario.eams.qualityreport.app.getDataUtils.GetMajorParamData;
import com.mirario.eams.qualityreport.app.getDataUtils.GetMajorToList;
import com.mirario.eams.qualityreport.app.getDataUtils.WordMajorUtils;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParam;
import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParamModel;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportMajorRepository;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Service;

/**
 * 功能描述 专业
 */
@Service
public class DataAnalysisMajorAppImpl implements DataAnalysisMajorApp {

    @Autowired
    private RedisOperations<String, String> redisOperations;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    private static Map<String, String> UPLOADPROGRESS_MAPS = Maps.newHashMap();
    private static String keyVal = null;

    @Override
    public TeachingReportMajorParam getContentByModule(String statisticTime,String module,String collegeId,String majorId) {
        TeachingReportMajorParamModel content =new TeachingReportMajorParamModel();
        // Plain concatenation with no separator, so different argument splits can give the same
        // key.
        String onlyKey = statisticTime+collegeId+majorId;
        // Progress is tracked only when keyVal matches this call's key; keyVal and the map are
        // static, so they are shared by every request on this instance.
        if(keyVal!=null&&keyVal.equals(onlyKey)){
            UPLOADPROGRESS_MAPS.put(keyVal, "0%");
        }
       String allFlag="all";
        if (module.equals(allFlag)){
            String[] moduleIds =allIds.split(",");
            int total = moduleIds.length;
            StringBuffer contents=new StringBuffer();
            for(int i=0;i<moduleIds.length;i++){
                if(keyVal!=null&&keyVal.equals(onlyKey)){
                    // Integer division before adding the module, so progress runs from 0% up to
                    // just under 100%; e.g. 10 modules give 0%, 10%, ... 90%, and 100% is set only
                    // after the loop.
                    int percent = (i*100)/total;
                    UPLOADPROGRESS_MAPS.put(keyVal, percent+"%");
                }
                // The same model is passed back in each round and its value replaced; the text is
                // gathered in contents and set on the model once the loop ends.
                content = getAnalysisContent(content,moduleIds[i],statisticTime,collegeId,majorId);
                contents=contents.append(content.getValue());
            }
            content.setValue(contents.toString());
            // Written under onlyKey even when keyVal did not match, so a finished "all" run always
            // leaves a 100% entry for its key.
            UPLOADPROGRESS_MAPS.put(onlyKey, "100%");
        }else{
            content = getAnalysisContent(content,module,statisticTime,collegeId,majorId);
        }
        return content;
    }

    @Autowired
    protected GetMajorParamData getMajorParamData;

    @Autowired
    protected GetMajorToList getMajorToList;

    @Autowired
    protected GenerateTableUtils generateTableUtils;

    @Autowired
    protected WordMajorUtils wordMajorUtils;

    @Autowired
    protected TeachingReportMajorRepository teachingReportMajorRepository;

    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    /**
     * Module ids in report order; the "all" run generates them in exactly this sequence.
     */
    private static String allIds="1,2.1,2.2,3.1,3.1.1,3.1.2,3.2,3.3,3.4,3.5,3.6,3.7,4.1,4.1.1,4.1.2,4.1.3,4.2,4.2.1,4.2.2,4.2.3,4.2.4,4.2.5,4.2.6,4.2.7,4.3,4.3.1," +
            "4.3.2,4.3.3,4.3.4,4.4,4.4.1,4.4.2,4.4.3,4.4.4,4.4.5,4.4.6,4.4.7,4.4.8,4.4.9,4.5,4.6,4.6.1,4.6.2,5.1,5.2,5.3,6.1,6.2," +
            "6.3,6.4,6.5,6.6,6.6.1,6.6.2,6.6.3,6.6.4,6.6.5,6.6.6,6.7,fb01,fb02,fb03,fb04,fb05,fb06,fb07,fb08,fb09,fb10,fb11,fb12,fb13,fb14,fb15,fb16";

}
