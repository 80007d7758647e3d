/*
 * Base for field updaters; convertJdbcValue turns a value into a JDBC parameter by replacing an
 * Association with its id and passing null and all other values through unchanged.
 */
package com.mirario.eams.system.commonupdate;

import com.mirario.eams.infras.domain.Association;

/**
 * <p>
 * AbstractFieldDbUpdater
 * </p>
 *
 */

public abstract class AbstractFieldDbUpdater
{

    /**
     * 转换JDBC的值.
     */
    public Object convertJdbcValue(Object object)
    {
        if (object == null)
        {
            return null;
        }
        if (object instanceof Association)
        {
            return ((Association) object).getId();
        }
        return object;
    }

}
