/*
 * Stores and loads base codes, choosing a backend for each call from the concrete class. If a
 * CustomBaseCodeRepository is registered for that exact class, the call goes to it. Otherwise the
 * generic BaseCodeMapper queries a table named either by registerBaseCodeTable or by a name
 * derived from the class. Generic rows come back as FakeBaseCode, and ObjectMapper turns each into
 * the requested class. Business-type links sit in a link table tied to the same table name, so
 * generic inserts, updates and deletes change them together with the main row inside one
 * transaction. Overloads turn arrays, collections and association objects into ids before reaching
 * these core methods.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.reflection.DomainClassDetector;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class BaseCodeRepositoryImpl implements BaseCodeRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseCodeRepositoryImpl.class);

    private static final String DEBUG_MESSAGE_FMT = "use {} for {}";

    private static final String EXCEPTION_ASSOCIATIONS_IS_NULL = "associations is null";

    /**
     * Table names registered per class. They are checked before the derived name, so a
     * registration overrides the naming rule.
     */
    private final Map<Class, String> classTableName = new ConcurrentHashMap<>();

    /**
     * Keyed by the class each custom repository reports. Lookups use the exact requested class or
     * baseCode.getClass(), with no walk up the type hierarchy, so a subclass of a registered class
     * still goes to the generic mapper.
     */
    private Map<Class, CustomBaseCodeRepository>  customRepositories = new HashMap<>();

    @Autowired
    private BaseCodeMapper baseCodeMapper;
    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public void registerCustomBaseCodeRepository(CustomBaseCodeRepository customBaseCodeRepository) {
        // A second registration for the same class replaces the first.
        customRepositories.put(customBaseCodeRepository.getBaseCodeClass(), customBaseCodeRepository);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public <T extends BaseCode > List<T> getAll(Class<T> clazz) {
        // Same dispatch as every lookup below: a registered custom repository wins, else the
        // generic mapper. The custom repository is raw-typed, which is why its result is cast
        // unchecked.
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);

            // get elements
            return convertToConcreteBaseCodes(clazz, this.baseCodeMapper.getAll(tableName));
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return customRepo.getAll();
    }

    @Override
    public <T extends BaseCode> int count(Class<T> clazz) {
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            return this.baseCodeMapper.count(tableName);
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return customRepo.count();
    }

    @Override
    public <T extends BaseCode> List<T> getAllEnabled(Class<T> clazz) {
        // Filters in memory after loading every row, so it costs as much as getAll.
        List<T> all = this.getAll(clazz);

        return all.stream()
                .filter(b -> b.isEnabled())
                .collect(Collectors.toList());
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public <T extends BaseCode> T getById(Class<T> clazz, Long id) {
        // Checked before dispatch, so both backends see the same rejection.
        if (id == null) {
            throw new IllegalArgumentException("id is null");
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            // If the mapper yields null, convertToConcreteBaseCode passes the null through instead
            // of mapping it.
            return (T) convertToConcreteBaseCode(clazz, this.baseCodeMapper.getById(tableName, id));
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return (T) customRepo.getById(id);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public <T extends BaseCode> List<T> getByIds(Class<T> clazz, Long[] ids) {
        // An empty array returns at once, so neither backend is ever asked for an empty id list.
        if(ids.length==0){
            return Collections.emptyList();
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            return convertToConcreteBaseCodes(clazz, this.baseCodeMapper.getByIds(tableName, ids));
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return customRepo.getByIds(ids);
    }

    @Override
    public <T extends BaseCode> List<T> getByIds(Class<T> clazz, Collection<Long> ids) {
        // Goes through the array overload, so an empty collection also returns an empty list
        // without a query.
        return this.getByIds(clazz, ids.toArray(new Long[0]));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BaseCode, E extends BaseCodeAssoc<T>> T getByAssoc(E association) {
        // A null association gives null, but an association without an id is rejected below.
        if (association == null) {
            return null;
        }
        if (association.getId() == null) {
            throw new IllegalArgumentException("association.id is null");
        }
        // The base code class comes from the association's runtime class, so the association type
        // alone picks the table or custom repository.
        return (T) this.getById(DomainClassDetector.getDomainClass(association.getClass()), association.getId());
    }

    @Override
    public <T extends BaseCode, E extends BaseCodeAssoc<T>> List<T> getByAssocs(E[] associations) {
        if (associations == null) {
            throw new IllegalArgumentException(EXCEPTION_ASSOCIATIONS_IS_NULL);
        }
        if ( associations.length == 0) {
            return Collections.emptyList();
        }
        // modifiable copy, the collection variant removes null elements
        return this.getByAssocs(new ArrayList<>(Arrays.asList(associations)));
    }

    @Override
    public <T extends BaseCode, E extends BaseCodeAssoc<T>> List<T> getByAssocs(Collection<E> associations) {
        if (associations == null) {
            throw new IllegalArgumentException(EXCEPTION_ASSOCIATIONS_IS_NULL);
        }
        // remove the null
        associations = new ArrayList<>(associations);
        // Runs on the copy made just above, so the caller's collection is left unchanged and an
        // immutable input does not fail.
        associations.removeIf(association1 -> association1 == null);

        // Also covers input that held only nulls, e.g. [null, null].
        if (associations.isEmpty()) {
            return Collections.emptyList();
        }
        int i = 0;
        Long[] ids = new Long[associations.size()];
        for (E association : associations) {
            ids[i] = association.getId();
            i++;
        }

        // Only the first remaining element picks the domain class, so every id is looked up in
        // that one class's table or repository.
        Class<? extends BaseCodeAssoc> aClass = associations.iterator().next().getClass();
        return this.getByIds(DomainClassDetector.getDomainClass(aClass), ids);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BaseCode> T getByCode(Class<T> clazz, String code) {
        // Rejects null, empty and whitespace-only codes such as "  ".
        if (code == null || StringUtils.isBlank(code)) {
            throw new IllegalArgumentException("code is null or blank");
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            return (T) convertToConcreteBaseCode(clazz, this.baseCodeMapper.getByCode(tableName, code));
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return (T) customRepo.getByCode(code);
    }

    @Override
    public <T extends BaseCode> List<T> getByCodes(Class<T> clazz, String[] codes) {
        if (codes == null) {
            throw new IllegalArgumentException("codes is null");
        }
        // An empty array returns at once, with no query.
        if (codes.length == 0) {
            return Collections.emptyList();
        }

        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            return convertToConcreteBaseCodes(clazz, this.baseCodeMapper.getByCodes(tableName, codes));
        }

        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());

        return customRepo.getByCodes(codes);
    }

    @Override
    public <T extends BaseCode> List<T> getByCodes(Class<T> clazz, Collection<String> codes) {
        if (codes == null) {
            throw new IllegalArgumentException("codes is null");
        }
        if (codes.isEmpty()) {
            return Collections.emptyList();
        }
        // The empty case is already handled above, so the array overload always gets at least one
        // code here.
        return getByCodes(clazz, codes.toArray(new String[0]));
    }

    @Override
    public <T extends BaseCode> List<T> getByBizType(Class<T> clazz, BizTypeAssoc bizType) {
        if (bizType == null) {
            throw new IllegalArgumentException("bizTypeId is null");
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);

            // The generic path needs only the business type's id. The custom path below gets the
            // whole association.
            return convertToConcreteBaseCodes(clazz, this.baseCodeMapper.getByBizType(tableName, bizType.getId()));
        }

        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());

        return customRepo.getByBizType(bizType);
    }

    @Override
    public <T extends BaseCode> List<T> getEnabledByBizType(Class<T> clazz, BizTypeAssoc bizType) {
        List<T> baseCodes = this.getByBizType(clazz, bizType);
        // Filters in place, so the list from getByBizType must accept removeIf. The generic path
        // builds a new ArrayList.
        baseCodes.removeIf(baseCode -> !baseCode.isEnabled());
        return baseCodes;
    }

    @Override
    public <T extends BaseCode> List<T> getByTerm(Class<T> clazz, BizTypeAssoc bizType, String term) {
        // No null check on bizType here. The generic path reads its id, while a custom repository
        // receives only the term.
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            return convertToConcreteBaseCodes(clazz, this.baseCodeMapper.getByTerm(tableName, bizType.getId(), term));
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return customRepo.getByTerm(term);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode> int insert(T baseCode) {
        // An insert must start without an id, because the generic path assigns one itself.
        if (baseCode.getId() != null) {
            throw new IllegalArgumentException("baseCode.id is not null, cannot execute insertion");
        }

        CustomBaseCodeRepository customRepo = customRepositories.get(baseCode.getClass());
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), baseCode.getClass().getName());
            String tableName = getHyphenizedName(baseCode.getClass());
            // The id comes from the mapper for this table. It is written back onto the entity
            // before the insert, so the caller sees the new id and the link rows can refer to it.
            Long id = this.baseCodeMapper.nextId(tableName);
            baseCode.setId(id);
            int insertResult = this.baseCodeMapper.insert(tableName, id, baseCode);
            // One link row per associated business type, added after the main row. If any insert
            // throws, rollbackFor = Exception.class undoes the whole group.
            for(BizTypeAssoc bizTypeAssoc : baseCode.getBizTypeAssocs()){
                this.baseCodeMapper.insertBizTypeAssoc(tableName, id, bizTypeAssoc.getId());
            }
            return insertResult;
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), baseCode.getClass().getName());

        // A custom repository handles its own id assignment and links.
        return customRepo.insert(baseCode);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode> int delete(T baseCode) {
        if (baseCode.getId() == null) {
            throw new IllegalArgumentException("baseCode.id is null, cannot execute deletion");
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(baseCode.getClass());

        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), baseCode.getClass().getName());
            String tableName = getHyphenizedName(baseCode.getClass());
            // Link rows go before the main row, so no association is left pointing at a removed
            // id. The returned count covers only the main table.
            this.baseCodeMapper.deleteBizTypeAssoc(tableName, new Long[]{baseCode.getId()});
            return this.baseCodeMapper.deleteById(tableName, baseCode.getId());
        }

        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), baseCode.getClass().getName());
        // Only the id is passed on, as with deleteById.
        return customRepo.deleteById(baseCode.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode> int deleteById(Class<T> clazz, Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id is null, cannot execute deletion");
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            this.baseCodeMapper.deleteBizTypeAssoc(tableName, new Long[]{id});
            return this.baseCodeMapper.deleteById(tableName, id);
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return customRepo.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode> int deleteByIds(Class<T> clazz, Long[] ids) {
        if (ids == null) {
            throw new IllegalArgumentException("ids is null, cannot execute deletion");
        }
        // Nothing to delete, so both backends are skipped and zero rows are reported.
        if (ids.length == 0) {
            return 0;
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            // Links for every id are removed in one call before the main rows.
            this.baseCodeMapper.deleteBizTypeAssoc(tableName, ids);
            return this.baseCodeMapper.deleteByIds(tableName, ids);
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return customRepo.deleteByIds(ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode> int deleteByIds(Class<T> clazz, Collection<Long> ids) {
        if (ids == null) {
            throw new IllegalArgumentException("ids is null, cannot execute deletion");
        }
        // The array overload applies the empty-input shortcut.
        return this.deleteByIds(clazz, ids.toArray(new Long[0]));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode, E extends BaseCodeAssoc<T>> int deleteByAssoc(E association) {
        if (association == null) {
            throw new IllegalArgumentException("association is null, cannot execute deletion");
        }
        // An association with a null id reaches deleteById, which rejects it.
        return this.deleteById(DomainClassDetector.getDomainClass(association.getClass()), association.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode, E extends BaseCodeAssoc<T>> int deleteByAssocs(E[] associations) {
        if (associations == null) {
            throw new IllegalArgumentException(EXCEPTION_ASSOCIATIONS_IS_NULL);
        }
        if (associations.length == 0) {
            return 0;
        }
        Long[] ids = new Long[associations.length];
        for (int i = 0; i < associations.length; i++) {
            ids[i] = associations[i].getId();
        }
        // The first element's class picks the table, so every id is deleted from that class's
        // table or repository.
        return this.deleteByIds(DomainClassDetector.getDomainClass(associations[0].getClass()), ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode, E extends BaseCodeAssoc<T>> int deleteByAssocs(Collection<E> associations) {
        if (associations == null) {
            throw new IllegalArgumentException(EXCEPTION_ASSOCIATIONS_IS_NULL);
        }
        if (associations.isEmpty()) {
            return 0;
        }
        int i = 0;
        Long[] ids = new Long[associations.size()];
        for (E association : associations) {
            ids[i] = association.getId();
            i++;
        }

        // As in the array variant, the first element's class decides where all ids are deleted.
        Class<? extends BaseCodeAssoc> aClass = associations.iterator().next().getClass();
        return this.deleteByIds(DomainClassDetector.getDomainClass(aClass), ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode> int update(T baseCode) {
        // Update needs an existing id, whereas insertOrUpdate sends id-less entities to insert.
        if (baseCode.getId() == null) {
            throw new IllegalArgumentException("baseCode.id is null, cannot execute update");
        }
        CustomBaseCodeRepository customRepo = customRepositories.get(baseCode.getClass());
        if (customRepo == null) {
            Long[] baseCodeIds = {baseCode.getId()};
            String tableName = getHyphenizedName(baseCode.getClass());
            // The link set is replaced, not merged: all links are deleted, then rebuilt from
            // getBizTypeAssocs. For example, stored links {1, 2} and a list of [2, 3] leave {2,
            // 3}. An empty list clears them all.
            this.baseCodeMapper.deleteBizTypeAssoc(tableName, baseCodeIds);
            for(BizTypeAssoc bizTypeAssoc : baseCode.getBizTypeAssocs()){
                this.baseCodeMapper.insertBizTypeAssoc(tableName, baseCode.getId(), bizTypeAssoc.getId());
            }
            // The returned count is that of the main-row update only.
            return this.baseCodeMapper.update(tableName, baseCode);
        }
        return customRepo.update(baseCode);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public <T extends BaseCode> int insertOrUpdate(T baseCode) {
        // A null id means the entity is new. Any other id is treated as an existing row.
        if (baseCode.getId() == null) {
            return this.insert(baseCode);
        }
        return this.update(baseCode);
    }

    @Override
    public <T extends BaseCode> List<T> advanceQuery(Class<T> clazz, QueryCommand queryCommand) {
        CustomBaseCodeRepository customRepo = customRepositories.get(clazz);
        if (customRepo == null) {
            LOGGER.debug(DEBUG_MESSAGE_FMT, this.baseCodeMapper.getClass().getName(), clazz.getName());
            String tableName = getHyphenizedName(clazz);
            List<FakeBaseCode> fakeBaseCodes;
            // With a page requested, results are wrapped in a PageList. Otherwise the plain mapper
            // list is used.
            if(queryCommand.getQueryPage() != null) {
                // PageHelper applies the page to the next mapper query on this thread, so
                // advanceQuery must be the very next query.
                PageHelper.startPage(queryCommand.getQueryPage().getPageNo(), queryCommand.getQueryPage().getPageSize());
                PageInfo pageInfo = new PageInfo<>(baseCodeMapper.advanceQuery(tableName, queryCommand));
                // At most one Sort is carried into the page metadata. A null sort stays null
                // rather than becoming an empty list.
                List<Sort> sortInfo = queryCommand.getSort() == null ? null : Collections.singletonList(
                        queryCommand.getSort());
                // PageList holds the page number, size, total and the fetched rows, and is used as
                // the row list itself.
                fakeBaseCodes = new PageList(pageInfo.getPageNum(), pageInfo.getPageSize(), pageInfo.getTotal(), sortInfo, pageInfo.getList());
            }
            else{
                fakeBaseCodes = this.baseCodeMapper.advanceQuery(tableName, queryCommand);
            }
            // Loads business-type links for all returned rows in one extra query and attaches them
            // before mapping, so the concrete objects carry them.
            this.assembleCollectionProperty(tableName, fakeBaseCodes);
            // For a PageList, conversion keeps the page metadata and swaps in the mapped rows.
            return this.convertToConcreteBaseCodes(clazz, fakeBaseCodes);
        }
        LOGGER.debug(DEBUG_MESSAGE_FMT, customRepo.getClass(), clazz.getName());
        return customRepo.advanceQuery(queryCommand);
    }

    private void assembleCollectionProperty(String tableName, List<FakeBaseCode> fakeBaseCodes) {
        // With no rows there are no ids to look up, so the link query is skipped.
        if (CollectionUtils.isEmpty(fakeBaseCodes)) {
            return;
        }
        Set<Long> ids = RootHelper.collectIds(fakeBaseCodes);

        // Each map is one link row, with keys rootId and bizTypeId, as read below.
        List<HashMap> bizTypes = this.baseCodeMapper.fetchBizTypes(tableName, ids);

        Map<Long, FakeBaseCode> idMap = RootHelper.createIdMap(fakeBaseCodes);

        // Each link row is matched to its base code through rootId. bizTypeId is widened with
        // Number.longValue, so any numeric type the driver returns becomes a Long id.
        DomainAssembleHelper.assembleJoinProperty(idMap, bizTypes, "rootId", "bizTypeId",
                (building, bizTypeId) -> building.getBizTypeAssocs().add(new BizTypeAssoc(((Number) bizTypeId).longValue())));
    }

    @Override
    public <T extends BaseCode> boolean isUnique(Class<T> clazz, String code, Long id) {
        // Unique means the mapper counts zero matches for the code and id. Unlike the other
        // lookups, this never consults a custom repository.
        return 0 == this.baseCodeMapper.isUnique(getHyphenizedName(clazz), code, id);
    }

    private String getHyphenizedName(Class clazz) {
        String specifiedTableName = this.classTableName.get(clazz);
        // A registered name always wins over the derived one.
        if (specifiedTableName == null) {
            // Each capital gets an underscore in front, the result is upper-cased, and the first
            // character is dropped. For example, BaseCode becomes _Base_Code, then _BASE_CODE,
            // then BASE_CODE, and URLCode becomes U_R_L_CODE.
            return clazz.getSimpleName().replaceAll("([A-Z])", "_$1").toUpperCase().substring(1);
        }
        return specifiedTableName;
    }

    private Object convertToConcreteBaseCode(Class concreteBaseCodeClass, FakeBaseCode fakeBaseCode) {
        // A null row maps to null, so a missing single result stays null.
        if (fakeBaseCode == null) {
            return null;
        }
        return objectMapper.map(fakeBaseCode, concreteBaseCodeClass);
    }

    private List convertToConcreteBaseCodes(Class concreteBaseCodeClass, List<FakeBaseCode> fakeBaseCodes) {
        // A null mapper result becomes an empty list. That list is immutable, but removeIf with
        // nothing to remove still succeeds on it.
        if (fakeBaseCodes == null) {
            return Collections.emptyList();
        }
        List baseCodes = new ArrayList<>();
        for (FakeBaseCode fakeBaseCode : fakeBaseCodes) {
            baseCodes.add(objectMapper.map(fakeBaseCode, concreteBaseCodeClass));
        }
        // A paged input keeps its type: replaceDatas swaps the mapped objects into the PageList.
        if(PageList.class.isAssignableFrom(fakeBaseCodes.getClass())) {
            return ((PageList) fakeBaseCodes).replaceDatas(baseCodes);
        }
        return baseCodes;
    }

    @Override
    public void registerBaseCodeTable(Class<? extends BaseCode> clazz, String tableName) {
        // Later registrations for the same class replace earlier ones and apply to all later
        // calls.
        this.classTableName.put(clazz, tableName);
    }

    @Override
    public String getParamBySql(String sql) {
        // The SQL text goes to the mapper unchanged, and its String result is returned.
        return this.baseCodeMapper.getParamBySql(sql);
    }
}
