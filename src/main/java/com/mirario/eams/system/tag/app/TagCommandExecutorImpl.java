/*
 * Carries out tag commands against TagRepository and turns query results into page data. Save and
 * update both build a fresh Tag and copy the command's names, business-type links and entity type
 * into it through one helper; update also sets the id first. A search runs an advanced repository
 * query, converts the page of Tag entities into TagDeepVm objects, and hands them to
 * PaginationDatumExtractor, which fills a new map. The index page fills its map the same way from
 * the tag meta view model instead of a query.
 */
package com.mirario.eams.system.tag.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.system.tag.app.command.TagQueryCommand;
import com.mirario.eams.system.tag.app.command.TagSaveCommand;
import com.mirario.eams.system.tag.app.command.TagUpdateCommand;
import com.mirario.eams.system.tag.app.viewmodel.TagDeepVm;
import com.mirario.eams.system.tag.app.viewmodel.factory.TagDeepVmFactory;
import com.mirario.eams.system.tag.app.viewmodel.factory.TagMetaVmFactory;
import com.mirario.eams.system.tag.domain.model.Tag;
import com.mirario.eams.system.tag.domain.repo.TagRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TagCommandExecutorImpl implements TagCommandExecutor {

    private TagRepository tagRepository;

	private TagDeepVmFactory tagDeepVmFactory;
    
    @Autowired
    public TagMetaVmFactory tagMetaVmFactory ;

    @Override
    public void executeSave(TagSaveCommand tagSaveCommand) {
        Tag tag = new Tag();
        populateByCommand(tag, tagSaveCommand);
        tagRepository.insert(tag);
    }
    
    @Override
    public void executeUpdate(TagUpdateCommand tagUpdateCommand) {
        // A new Tag is filled rather than a loaded one, so any field the command does not carry
        // stays at its default on the object passed to update.
        Tag tag = new Tag();
        tag.setId(tagUpdateCommand.getId());
        // populateByCommand takes a TagSaveCommand, so this call compiles only because
        // TagUpdateCommand can be passed where a TagSaveCommand is expected.
        populateByCommand(tag, tagUpdateCommand);
        tagRepository.update(tag);
    }

	@Override
	public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> data = new HashMap<>();
        PaginationDatumExtractor.populatePageInfo(tagMetaVmFactory.getTagMetaVm(), data);
        return data;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(TagQueryCommand tagQueryCommand) {
        Map<String, Object> data = new HashMap<>();
        PaginationDatumExtractor.populatePageInfo(executeQuery(tagQueryCommand), data);
        return data;
    }

    public List<TagDeepVm> executeQuery(TagQueryCommand tagQueryCommand) {
        // The cast assumes advanceQuery returns a PageList; any other list type throws
        // ClassCastException here.
        PageList<Tag> tags = (PageList<Tag>) tagRepository.advanceQuery(tagQueryCommand);
        // The whole page of entities goes to the deep view model factory, and the view models it
        // builds are handed to replaceDatas on the same PageList, whose result is returned.
        return tags.replaceDatas(tagDeepVmFactory.create(tags));
    }
    
	private void populateByCommand(Tag tag, TagSaveCommand tagSaveCommand) {
		tag.setNameZh(tagSaveCommand.getNameZh());
		tag.setNameEn(tagSaveCommand.getNameEn());
		tag.setBizTypeAssocs(tagSaveCommand.getBizTypes());
		tag.setEntityType(tagSaveCommand.getEntityType());
	}

    /**
     * The repository and deep factory are injected through setters, while tagMetaVmFactory is
     * injected as a field; saving and querying need the setters to have run.
     */
    @Autowired
    public void setTagRepository(TagRepository tagRepository) {
        this.tagRepository = tagRepository;
    }

	@Autowired
	public void setTagDeepVmFactory(TagDeepVmFactory tagDeepVmFactory) {
		this.tagDeepVmFactory = tagDeepVmFactory;
	}
}
