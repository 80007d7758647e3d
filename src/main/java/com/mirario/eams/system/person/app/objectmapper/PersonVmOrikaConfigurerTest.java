/*
 * Checks, in a Spring context built from PersonVmOrikaConfigurer, how the injected ObjectMapper
 * converts between PersonSaveOrUpdateCmd and the separate save and update commands, in both
 * directions. Each test fills a source with a name and a portrait. It then maps the source twice,
 * once into an existing target and once into a new instance the mapper creates. Both times it
 * expects nameZh to be copied and portrait to be left null.
 */
package com.mirario.eams.system.person.app.objectmapper;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.test.objectmapper.OrikaTest;
import com.mirario.eams.system.person.app.command.PersonPortraitCommand;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.app.command.PersonSaveOrUpdateCmd;
import com.mirario.eams.system.person.app.command.PersonUpdateCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = {PersonVmOrikaConfigurer.class})
@OrikaTest
public class PersonVmOrikaConfigurerTest extends AbstractTestNGSpringContextTests {

    // Injected by Spring before any test runs; extending AbstractTestNGSpringContextTests is what
    // lets @Autowired work under TestNG.
    @Autowired private ObjectMapper objectMapper;

    @Test
    public void testSaveUpdateCmdToSaveCmd() {
        PersonSaveOrUpdateCmd cmd1 = new PersonSaveOrUpdateCmd();
        cmd1.setNameZh("abc");
        // The portrait is non-null on purpose: a null portrait in the target then shows the
        // mapping skipped the field, not merely that the source was empty.
        cmd1.setPortrait(new PersonPortraitCommand());

        {
            PersonSaveCommand cmd2 = new PersonSaveCommand();
            // In-place form: the mapper writes into a fresh target, so a field it does not copy
            // keeps that target's null default.
            objectMapper.map(cmd1, cmd2);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }

        {
            // Class form: the mapper builds the target itself, and the same assertions check that
            // this entry point follows the same field rules as the in-place one.
            PersonSaveCommand cmd2 = objectMapper.map(cmd1, PersonSaveCommand.class);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }
    }

    @Test
    public void testSaveUpdateCmdToUpdateCmd() {
        PersonSaveOrUpdateCmd cmd1 = new PersonSaveOrUpdateCmd();
        cmd1.setNameZh("abc");
        cmd1.setPortrait(new PersonPortraitCommand());

        {
            PersonUpdateCommand cmd2 = new PersonUpdateCommand();
            objectMapper.map(cmd1, cmd2);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }

        {
            PersonUpdateCommand cmd2 = objectMapper.map(cmd1, PersonUpdateCommand.class);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }
    }

    // Reverse direction: a standalone save command mapped into the combined command must also drop
    // the portrait.
    @Test
    public void testSaveCmdToSaveUpdateCmd() {
        PersonSaveCommand cmd1 = new PersonSaveCommand();
        cmd1.setNameZh("abc");
        cmd1.setPortrait(new PersonPortraitCommand());

        {
            PersonSaveOrUpdateCmd cmd2 = new PersonSaveOrUpdateCmd();
            objectMapper.map(cmd1, cmd2);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }

        {
            PersonSaveOrUpdateCmd cmd2 = objectMapper.map(cmd1, PersonSaveOrUpdateCmd.class);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }
    }

    // Same reverse check for the update command.
    @Test
    public void testUpdateCmdToSaveUpdateCmd() {
        PersonUpdateCommand cmd1 = new PersonUpdateCommand();
        cmd1.setNameZh("abc");
        cmd1.setPortrait(new PersonPortraitCommand());

        {
            PersonSaveOrUpdateCmd cmd2 = new PersonSaveOrUpdateCmd();
            objectMapper.map(cmd1, cmd2);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }

        {
            PersonSaveOrUpdateCmd cmd2 = objectMapper.map(cmd1, PersonSaveOrUpdateCmd.class);
            Assert.assertEquals(cmd2.getNameZh(), cmd1.getNameZh());
            Assert.assertNull(cmd2.getPortrait());
        }
    }


}
