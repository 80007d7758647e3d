/*
 * Registers two Orika class maps that copy a PersonSaveOrUpdateCmd into either a PersonSaveCommand
 * or a PersonUpdateCommand, matching same-named fields by default but leaving "portrait" out of
 * both; getOrder reports 0.
 */
package com.mirario.eams.system.person.app.objectmapper;

import com.mirario.eams.infras.objectmapper.orika.spring.OrikaMapperFactoryConfigurer;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.app.command.PersonSaveOrUpdateCmd;
import com.mirario.eams.system.person.app.command.PersonUpdateCommand;

import ma.glasnost.orika.MapperFactory;

import org.springframework.stereotype.Component;

@Component
public class PersonVmOrikaConfigurer implements OrikaMapperFactoryConfigurer {

    @Override
    public void configure(MapperFactory mapperFactory) {
        // exclude is called before byDefault so that default field matching skips portrait, and
        // register puts the finished map into the factory.
        mapperFactory.classMap(PersonSaveOrUpdateCmd.class, PersonSaveCommand.class)
                .exclude("portrait")
                .byDefault()
                .register();

        mapperFactory.classMap(PersonSaveOrUpdateCmd.class, PersonUpdateCommand.class)
            .exclude("portrait")
            .byDefault()
            .register();
    }

    @Override
    public int getOrder() {
        return 0;
    }
}
