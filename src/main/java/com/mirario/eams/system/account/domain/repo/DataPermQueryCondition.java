/*
 * Describes a query restriction: a flag for whether results are filtered by data permission, plus
 * the departments that bound it. Equality and hashing use both fields.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.domain.EmbeddedObject;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class DataPermQueryCondition implements EmbeddedObject {

    /**
     * Shared instance that turns filtering off; its set from Collections.emptySet() is immutable,
     * so adding to it throws.
     */
    public static final DataPermQueryCondition INSENSITIVE = new DataPermQueryCondition(false, Collections.emptySet());

    private static final long serialVersionUID = 6415027363941536544L;

    /**
     * 是否按数据权限过滤
     */
    private boolean dataPermSensitive = true;

    /**
     * 数据权限部门
     */
    private Set<DepartmentAssoc> dataPermDeparts = new HashSet<>();

    /**
     * Keeps the defaults: filtering on, with an empty mutable HashSet.
     */
    public DataPermQueryCondition() {
    }

    /**
     * Filtering stays on; the given set is stored as passed, not copied.
     */
    public DataPermQueryCondition(Set<DepartmentAssoc> dataPermDeparts) {
        this.dataPermDeparts = dataPermDeparts;
    }

    public DataPermQueryCondition(boolean dataPermSensitive, Set<DepartmentAssoc> dataPermDeparts) {
        this.dataPermSensitive = dataPermSensitive;
        this.dataPermDeparts = dataPermDeparts;
    }

    public boolean isDataPermSensitive() {
        return dataPermSensitive;
    }

    public Set<DepartmentAssoc> getDataPermDeparts() {
        return dataPermDeparts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataPermQueryCondition that = (DataPermQueryCondition) o;
        // Sets compare by content, and Objects.equals also treats two null sets as equal.
        return dataPermSensitive == that.dataPermSensitive &&
                Objects.equals(dataPermDeparts, that.dataPermDeparts);
    }

    @Override
    public int hashCode() {
        // Changing the set after storing this in a hash-based collection changes its hash.
        return Objects.hash(dataPermSensitive, dataPermDeparts);
    }

}
