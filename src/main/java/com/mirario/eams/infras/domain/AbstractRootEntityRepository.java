/*
 * Base repository for root entities whose mapper comes from subclasses through
 * getRootEntityMapper. Reads remove duplicate ids, query at most MAX_SEGMENT_SIZE ids per mapper
 * call and pass the results through postSelect, which calls the assembly hook per segment and then
 * wireSpringBeans per object. Writes are transactional and wrap the mapper call with pre and post
 * hooks. Insert takes a new id from the mapper, and deletes remove collection properties before
 * rows in each chunk. Association methods drop null associations and delegate to the id-based
 * methods.
 */
package com.mirario.eams.infras.domain;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.transaction.annotation.Transactional;

public abstract class AbstractRootEntityRepository<R extends RootEntity<R>, A extends Association<R>>
        implements RootEntityRepository<R, A>, ApplicationContextAware {

    /**
     * Chunk size for mapper id lookups and for collection-property assembly.
     */
    protected static final int MAX_SEGMENT_SIZE = 1000;

    /**
     * Injected by Spring through setApplicationContext for use by subclasses.
     */
    protected ApplicationContext applicationContext;


    // -------------------- abstract methods to implement --------------------

    protected abstract RootEntityMapper getRootEntityMapper();


    // -------------------- data selection --------------------

    @Override
    public R getById(Long id) {
        // A single id goes through the batch path, so postSelect hooks still run.
        if (id == null) {
            throw new IllegalArgumentException("id is null");
        }
        List<R> byIds = getByIds(new Long[]{id});
        // Returns null when nothing matches.
        if (CollectionUtils.isEmpty(byIds)) {
            return null;
        }
        return byIds.get(0);
    }

    @Override
    public List<R> getByIds(Long[] ids) {
        // An empty array returns an empty list without calling the mapper.
        if (ids.length == 0) {
            return Collections.emptyList();
        }
        // The HashSet removes duplicates, so input {3,3,5} queries {3,5}. The result follows the
        // mapper's order, not the input order.
        List<Long> longIds = new ArrayList<>(new HashSet<Long>(Arrays.asList(ids)));
        Long[] distinctIds = longIds.toArray(new Long[0]);

        RootEntityMapper rootEntityMapper = getRootEntityMapper();

        List list = null;

        // 2500 ids make three calls, for indexes 0-999, 1000-1999 and 2000-2499. Later results are
        // appended to the first call's list, so that list must accept addAll.
        if (distinctIds.length <= MAX_SEGMENT_SIZE) {
            list = rootEntityMapper.getByIds(distinctIds);
        } else { // if ids number is greater than MAX_SEGMENT_SIZE, split ids to arrays
            int step = MAX_SEGMENT_SIZE;
            for (int index = 0; index < distinctIds.length; index += step) {
                List result = rootEntityMapper.getByIds(
                        ArrayUtils.subarray(distinctIds, index, Math.min(index + step, distinctIds.length)));
                if (list == null) {
                    list = result;
                } else {
                    list.addAll(result);
                }

            }
        }

        // postSelect works on the list in place, so its return value is not needed here.
        postSelect(list);
        return list;
    }

    protected List<R> postSelect(List<R> domainObjectList) {
        // Null or empty input is returned untouched and no hooks run.
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return domainObjectList;
        }
        assembleCollectionPropertyInThousand(domainObjectList);
        domainObjectList.stream().forEach(d -> wireSpringBeans(d));
        return domainObjectList;
    }


    /**
     * 对模型对象列表处理扩展字段， 内部调用assembleCollectionProperty， 批量处理1000条
     * 
     * @param domainObjectList
     */
    protected void assembleCollectionPropertyInThousand(List<R> domainObjectList) {
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }
        // A list of 2300 objects is handled as sublists of 1000, 1000 and 300. The sublists are
        // views, so changes reach the same objects.
        if (domainObjectList.size() <= MAX_SEGMENT_SIZE) {
            assembleCollectionProperty(domainObjectList);
            return;
        }
        // if list size is greater than MAX_SEGMENT_SIZE, split list to sublists
        int step = MAX_SEGMENT_SIZE;
        for (int index = 0; index < domainObjectList.size(); index += step) {
            assembleCollectionProperty(
                    domainObjectList.subList(index, Math.min(index + step, domainObjectList.size())));
        }
    }

    /**
     * 对模型对象列表处理扩展字段， 由assembleCollectionPropertyInThousand调用， 每一次调用只处理1000条
     * 
     * @param domainObjectList
     */
    protected void assembleCollectionProperty(List<R> domainObjectList) {
    }

    /**
     * Called once per selected object, after collection properties are assembled; does nothing by
     * default.
     */
    protected void wireSpringBeans(R domainObject) {

    }

    // -------------------- pure query --------------------

    /**
     * 高级查询命令处理
     *
     * @param queryCommand
     * @return
     */
    @Override
    public List<R> advanceQuery(QueryCommand queryCommand) {
        // When the command has a page, postSelect runs on the paged rows before the PageList is
        // built.
        RootEntityMapper rootEntityMapper = getRootEntityMapper();
        return AdvanceQueryHelper.executeQueryConsumer(queryCommand,
                (queryCmd) -> rootEntityMapper.advanceQuery(queryCmd),
                list -> postSelect(list));
    }

    // -------------------- composite query --------------------

    @Override
    public List<R> getByIds(Collection<Long> ids) {
        return getByIds(ids.toArray(new Long[0]));
    }

    @Override
    public R getByAssoc(A association) {
        // A null association yields null, but an association with a null id throws.
        if (association == null) {
            return null;
        }
        if (association.getId() == null) {
            throw new IllegalArgumentException("association.id is null");
        }
        return getById(association.getId());
    }

    @Override
    public List<R> getByAssocs(A[] associations) {
        if (associations == null) {
            throw new IllegalArgumentException("associations is null");
        }
        // An empty array returns an empty list without reaching the mapper.
        if (associations.length == 0) {
            return Collections.emptyList();
        }
        return getByAssocs(Arrays.asList(associations));
    }

    @Override
    public List<R> getByAssocs(Collection<A> associations) {
        if (associations == null) {
            throw new IllegalArgumentException("associations is null");
        }

        // Ids are gathered in the iteration order of the non-null associations.
        Collection<A> notNullAssociations = removeNullAssoc(associations);
        Long[] ids = new Long[notNullAssociations.size()];
        int i = 0;
        for (A association : notNullAssociations) {
            ids[i] = association.getId();
            i++;
        }
        return getByIds(ids);
    }

    // -------------------- data manipulate --------------------

    @Override
    @Loggable
    @Transactional
    public int insert(R model) {
        // The id must be absent because the mapper's nextId supplies it. preInsert sees no id,
        // while collection properties and postInsert see the new one.
        if (model.getId() != null) {
            throw new IllegalArgumentException(
                    "model.id is not null, cannot execute insertion");
        }
        preInsert(model);
        RootEntityMapper entityMapper = getRootEntityMapper();
        model.setId(entityMapper.nextId());
        // Returns the mapper's insert count.
        int insert = entityMapper.insert(model.getId(), model);
        // 处理扩展字段(扩展表)
        updateCollectionProperties(model);
        postInsert(model);
        return insert;
    }

    @Override
    @Loggable
    @Transactional
    public int update(R model) {
        if (model.getId() == null) {
            throw new IllegalArgumentException(
                    "model.id is null, cannot execute update");
        }
        preUpdate(model);
        RootEntityMapper entityMapper = getRootEntityMapper();
        // Collection properties and postUpdate run after the main row update, inside the same
        // transaction.
        int update = entityMapper.update(model);
        // 处理扩展字段(扩展表)
        updateCollectionProperties(model);
        postUpdate(model);
        return update;
    }

    @Override
    @Loggable
    @Transactional
    public int delete(R model) {
        if (model.getId() == null) {
            throw new IllegalArgumentException(
                    "model.id is null, cannot execute deletion");
        }
        return deleteById(model.getId());
    }

    @Override
    @Loggable
    @Transactional
    public int deleteById(Long id) {
        return deleteByIds(new Long[]{id});
    }

    @Override
    @Loggable
    @Transactional
    public int deleteByIds(Long[] ids) {
        if (ids == null) {
            throw new IllegalArgumentException(
                    "ids is null, cannot execute deletion");
        }
        // An empty array throws here, whereas the association variants return 0 for empty input.
        if (ids.length == 0) {
            throw new IllegalArgumentException(
                    "ids' length is 0, cannot execute deletion");
        }
        preDelete(ids);

        RootEntityMapper entityMapper = getRootEntityMapper();

        // deleteCollectionProperties & deleteByIds in the same tx
        final int[] result = {0};
        Repeater.consumeEach1000(Arrays.asList(ids), sub -> {
            Long[] subIdArray = sub.toArray(new Long[0]);
            // Each chunk deletes collection properties before its root rows.
            deleteCollectionProperties(subIdArray);
            result[0] += entityMapper.deleteByIds(subIdArray);
        });
        // postDelete receives the full id array once, after every chunk has been deleted.
        postDelete(ids);
        return result[0];
    }

    /**
     * Hook for removing dependent rows for a chunk of ids; does nothing by default.
     */
    protected void deleteCollectionProperties(Long[] ids) {
    }

    @Override
    @Loggable
    @Transactional
    public int deleteByIds(Collection<Long> ids) {
        return deleteByIds(ids.toArray(new Long[0]));
    }

    @Override
    @Loggable
    @Transactional
    public int deleteByAssoc(A association) {
        // Unlike getByAssoc, a null association throws here.
        if (association == null) {
            throw new IllegalArgumentException(
                    "association is null, cannot execute deletion");
        }
        return deleteById(association.getId());
    }

    @Override
    @Loggable
    @Transactional
    public int deleteByAssocs(A[] associations) {
        if (associations == null) {
            throw new IllegalArgumentException(
                    "associations is null, cannot execute deletion");
        }
        // An empty array deletes nothing and returns 0.
        if (associations.length == 0) {
            return 0;
        }
        return deleteByAssocs(Arrays.asList(associations));
    }

    @Override
    @Loggable
    @Transactional
    public int deleteByAssocs(Collection<A> associations) {
        if (associations == null) {
            throw new IllegalArgumentException(
                    "associations is null, cannot execute deletion");
        }
        if (associations.isEmpty()) {
            return 0;
        }
        // If every association is null, the id array is empty and deleteByIds throws.
        Collection<A> notNullAssociations = removeNullAssoc(associations);
        Long[] ids = new Long[notNullAssociations.size()];
        int i = 0;
        for (A association : notNullAssociations) {
            ids[i] = association.getId();
            i++;
        }
        return deleteByIds(ids);
    }

    @Override
    @Transactional
    public int insertOrUpdate(R model) {
        // Chooses insert or update by whether the id is null; isTransient is not consulted.
        if (model.getId() == null) {
            return insert(model);
        }
        return update(model);
    }


    // -------------------- DDD constituting entities --------------------

    protected void updateCollectionProperties(R model) {
    }

    // ------------------------ common utility methods ------------------------

    protected Collection<A> removeNullAssoc(Collection<A> assocations) {
        // Returns a new list, leaving the caller's collection unchanged.
        return assocations.stream().filter(
                value -> value != null).collect(Collectors.toList());
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    // -------------------- DDD Hooks --------------------

    protected void preDelete(Long[] ids) {
    }

    protected void postDelete(Long[] ids) {
    }

    /**
     * Called before the id is assigned.
     */
    protected void preInsert(R model) {
    }

    /**
     * Called after the row and its collection properties are written.
     */
    protected void postInsert(R model) {
    }

    /**
     * Called before the mapper update, with the id already checked.
     */
    protected void preUpdate(R model) {
    }

    protected void postUpdate(R model) {
    }

}
