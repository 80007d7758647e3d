/*
 * Builds a RepoLog from a type, an action and the data.
 */
package com.mirario.eams.infras.log.factory;

import com.mirario.eams.infras.log.RepoLog;

public interface RepoLogFactory {

    RepoLog createLog(String type, String action, Object data);
}
