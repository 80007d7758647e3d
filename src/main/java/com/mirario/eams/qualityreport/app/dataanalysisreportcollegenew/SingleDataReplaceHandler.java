/*
 * Registers the inherited data replacement behaviour as the bean singleDataReplaceHandler.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import org.springframework.stereotype.Component;

@Component("singleDataReplaceHandler")
public class SingleDataReplaceHandler extends AbstractDataReplaceHandler{

}
