/*
 * Handles business-type commands. Save and update each run in a transaction and change only the
 * two names. The query loads business types through the repository, turns them into search view
 * models, and lets PaginationDatumExtractor fill a map from that list. When the repository returns
 * a PageList, the view models are put back into that page object so its paging data goes with
 * them.
 */
package com.mirario.eams.system.biztype.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.system.biztype.app.command.BizTypeQueryCommand;
import com.mirario.eams.system.biztype.app.command.BizTypeSaveCommand;
import com.mirario.eams.system.biztype.app.command.BizTypeUpdateCommand;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeSearchVm;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeSearchVmFactory;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BizTypeCommandExecutorImpl implements BizTypeCommandExecutor {

  private BizTypeRepository bizTypeRepository;

  private BizTypeSearchVmFactory bizTypeSearchVmFactory;

  @Override
  @Transactional
  public void executeSave(BizTypeSaveCommand bizTypeSaveCommand) {
    // A new entity gets only the two names from the command; no other field is set before the
    // insert.
    BizType bizType = new BizType();
    bizType.setNameZh(bizTypeSaveCommand.getNameZh());
    bizType.setNameEn(bizTypeSaveCommand.getNameEn());
    bizTypeRepository.insert(bizType);
  }

  @Override
  @Transactional
  public void executeUpdate(BizTypeUpdateCommand bizTypeUpdateCommand) {
    // Loading first and writing back the same entity keeps every field except the names at its
    // stored value. Because of the transaction, the read and the update happen in one unit.
    BizType bizType = bizTypeRepository.getById(bizTypeUpdateCommand.getId());
    bizType.setNameZh(bizTypeUpdateCommand.getNameZh());
    bizType.setNameEn(bizTypeUpdateCommand.getNameEn());
    bizType.setId(bizTypeUpdateCommand.getId());
    bizTypeRepository.update(bizType);
  }

  @Override
  public Map<String, Object> executeQuery(BizTypeQueryCommand bizTypeQueryCommand) {
    Map<String, Object> datum = new HashMap<>();

    List<BizTypeSearchVm> bizTypeVmList = querySearchVm(bizTypeQueryCommand);
    // What goes into the map depends on the helper, which can read page data only if the list
    // below is still a PageList.
    PaginationDatumExtractor.populatePageInfo(bizTypeVmList, datum);

    return datum;
  }

  /**
   * When the repository returns a PageList, the view models replace its data so that page metadata
   * such as totals stays attached. Otherwise a plain list is returned. For example, a paged query
   * for page 2 returns a PageList. Its models are converted, and replaceDatas swaps them in, so
   * the result is still a PageList.
   */
  protected List<BizTypeSearchVm> querySearchVm(BizTypeQueryCommand queryCmd) {
    List<BizType> modelList = bizTypeRepository.advanceQuery(queryCmd);
    // isAssignableFrom on the runtime class also accepts subclasses of PageList, the same as an
    // instanceof check.
    if (PageList.class.isAssignableFrom(modelList.getClass())) {
      PageList pageList = (PageList) modelList;
      return pageList.replaceDatas(bizTypeSearchVmFactory.create(modelList));
    } else {
      return bizTypeSearchVmFactory.create(modelList);
    }
  }


  @Autowired
  public void setBizTypeRepository(BizTypeRepository bizTypeRepository) {
    this.bizTypeRepository = bizTypeRepository;
  }

  @Autowired
  public void setBizTypeSearchVmFactory(BizTypeSearchVmFactory bizTypeSearchVmFactory) {
    this.bizTypeSearchVmFactory = bizTypeSearchVmFactory;
  }
}
