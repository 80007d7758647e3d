/*
 * Runs each injected IWordReplaceHandler in turn for both the start and end phases, passing the
 * same document and arguments, so one call here drives every registered replacement step.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.util.List;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

@Component("wordHandler")
public class WordReplaceHandler implements IWordReplaceHandler {

    @Autowired
    protected List<IWordReplaceHandler> replaceHandlers;

    @Override
    public void handleReplaceStart(XWPFDocument doc, String statisticTime, String... args) throws Exception {
        for (IWordReplaceHandler replaceHandler : replaceHandlers) {
            replaceHandler.handleReplaceStart(doc, statisticTime, args);
        }
    }

    @Override
    public void handleReplaceEnd(RedisOperations<String, String> redisOperations, XWPFDocument doc, String statisticTime, String... args) throws Exception {
        for (IWordReplaceHandler replaceHandler : replaceHandlers) {
            replaceHandler.handleReplaceEnd(redisOperations, doc, statisticTime, args);
        }
    }
}
