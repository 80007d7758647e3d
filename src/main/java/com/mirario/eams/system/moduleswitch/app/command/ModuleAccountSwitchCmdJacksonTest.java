/*
 * Checks how Jackson writes and reads the Joda LocalDateTime fields of ModuleAccountSwitchCmd.
 * Both fields must use the pattern yyyy-MM-dd HH:mm:ss in each direction. The JacksonTester comes
 * from the @JsonTest slice together with the @InfrasJsonTest setup, so the test depends on the
 * date handling those configurations register.
 */
package com.mirario.eams.system.moduleswitch.app.command;

import com.mirario.eams.infras.test.json.InfrasJsonTest;

import java.io.IOException;

import org.joda.time.LocalDateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.json.JsonTest;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.json.JacksonTester;
import org.springframework.boot.test.json.JsonContent;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(classes = ModuleAccountSwitchCmdJacksonTest.class)
@InfrasJsonTest
@JsonTest
@Test
public class ModuleAccountSwitchCmdJacksonTest extends AbstractTestNGSpringContextTests {
  
  @Autowired
  private JacksonTester<ModuleAccountSwitchCmd> jacksonTester;
  
  @Test
  public void testSerialize() throws IOException {
    ModuleAccountSwitchCmd foo = new ModuleAccountSwitchCmd();
    // For 2017-02-02 12:11:22 the JSON must hold "2017-02-02 12:11:22". The non-zero seconds make
    // sure a format that drops seconds would fail.
    foo.setStartDateTime(new LocalDateTime(2017,2,2,12,11,22));
    foo.setEndDateTime(new LocalDateTime(2017,2,2,12,11,22));
    JsonContent<ModuleAccountSwitchCmd> json = jacksonTester.write(foo);

    assertThat(json).extractingJsonPathStringValue("@.startDateTime").isEqualTo(foo.getStartDateTime().toString("yyyy-MM-dd HH:mm:ss"));
    assertThat(json).extractingJsonPathStringValue("@.endDateTime").isEqualTo(foo.getEndDateTime().toString("yyyy-MM-dd HH:mm:ss"));
  }
  
  @Test
  public void testDeserialize() throws IOException {
    LocalDateTime expected = new LocalDateTime(2017,2,2,12,11, 11);
    // The input uses a space instead of the ISO 'T' and has no milliseconds, so it only parses if
    // the deserializer uses the same pattern. Milliseconds come out as 0, which matches expected.
    String content = "{\"startDateTime\":\"2017-02-02 12:11:11\",\"endDateTime\":\"2017-02-02 12:11:11\"}";
    // parseObject is called once per assertion, so each field is read from a separate parse of the
    // same content.
    assertThat(this.jacksonTester.parseObject(content).getStartDateTime()).isEqualTo(expected);
    assertThat(this.jacksonTester.parseObject(content).getEndDateTime()).isEqualTo(expected);
  }
}
