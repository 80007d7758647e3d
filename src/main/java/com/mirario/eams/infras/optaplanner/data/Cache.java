package com.mirario.eams.infras.optaplanner.data;

import java.util.HashMap;

/**
 * Scratch store shared by all providers during one collection, so a value one provider computes
 * can be reused by the next.
 */
public class Cache extends HashMap<String, Object> {

    /**
     * Plain HashMap behaviour: a later put under the same key replaces the earlier value.
     */
    private static final long serialVersionUID = 1L;

}
