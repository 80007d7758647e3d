/*
 * Fills in English names for persons that lack one, by converting their Chinese names to pinyin
 * and writing the results through a batch of update commands. refresh loads every person from the
 * repository and filters them in memory. It maps each match to a PersonNameEnUpdateCmd holding its
 * id and the converted name, then hands the list to a PersonNameEnUpdateCmdExecutor built on the
 * injected JdbcTemplate. The given ProgressBar gets a title at each stage and is finished on both
 * the empty path and the normal path.
 */
package com.mirario.eams.system.person.domain.service;

import com.mirario.eams.infras.pinyin.PinYinConverter;
import com.mirario.eams.infras.progressbar.ProgressBar;
import com.mirario.eams.system.person.domain.command.PersonNameEnUpdateCmd;
import com.mirario.eams.system.person.domain.executor.PersonNameEnUpdateCmdExecutor;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.repo.PersonRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class PersonRefreshPinyinNameServiceImpl implements PersonRefreshPinyinNameService {

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private PersonRepository personRepository;
    @Autowired
    private PinYinConverter pinYinConverter;

    @Override
    public void refresh(ProgressBar progressBar) {
        progressBar.setTitle("正在获取人员数据...");
        List<Person> personList = personRepository.getAll();
        // 数据中英文名称为空的数据
        progressBar.setTitle("正在过滤英文名称为空的人员数据...");
        // isBlank counts null, empty and whitespace-only names, so all three get a pinyin name;
        // persons whose English name is non-blank are left out and keep it.
        List<Person> noNameEnList = personList.stream().filter(person -> StringUtils.isBlank(person.getNameEn())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(noNameEnList)){
            progressBar.setTitle("已结束");
            progressBar.finish();
            return;
        }
        progressBar.setTitle("装换拼音名称，组装更新命令");
        // The total is the number of persons to update, e.g. 3 when 3 of 10 persons have a blank
        // English name.
        progressBar.setTotal(noNameEnList.size());
        List<PersonNameEnUpdateCmd> updateCmds = noNameEnList.stream()
                .map(l -> new PersonNameEnUpdateCmd(l.getId(), pinYinConverter.convertChineseName(l.getNameZh())))
                .collect(Collectors.toList());
        progressBar.setTitle("更新人员数据");
        PersonNameEnUpdateCmdExecutor cmdExecutor = new PersonNameEnUpdateCmdExecutor(jdbcTemplate);
        cmdExecutor.execute(updateCmds);
        progressBar.setTitle("已结束");
        progressBar.finish();
    }
}
