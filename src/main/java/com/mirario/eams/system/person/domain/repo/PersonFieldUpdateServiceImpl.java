/*
 * Updates a single person column for many people. The assoc ids are collected into a list and
 * passed to Repeater.consumeEach1000, and its callback runs the mapper update once for each
 * collection of ids it receives.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonFieldUpdateServiceImpl implements PersonFieldUpdateService {

    @Autowired
    private PersonUpdateFieldMapper personUpdateFieldMapper;

    @Override
    public void updateStudentField(String columnName, Object newValue, Set<PersonAssoc> assocs) {
        // The column name and the value go unchanged to every mapper call.
        Repeater.consumeEach1000(assocs.stream().map(AssociationBase::getId).collect(Collectors.toList()),
                ids -> personUpdateFieldMapper.updatePersonField(columnName, newValue, ids));
    }
}
