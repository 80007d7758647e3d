/*
 * Checks how Jackson writes and reads the Joda LocalDateTime fields of ModuleSwitchSaveCmd. Both
 * startDateTime and endDateTime must come out and go back in as yyyy-MM-dd HH:mm:ss strings. The
 * tester is injected from the @JsonTest slice combined with @InfrasJsonTest, whose configuration
 * decides the date format.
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

@SpringBootTest(classes = ModuleSwitchSaveCmdJacksonTest.class)
@InfrasJsonTest
@JsonTest
@Test
public class ModuleSwitchSaveCmdJacksonTest extends AbstractTestNGSpringContextTests {
  
  /**
   * Bound to ModuleSwitchSaveCmd so serialisation goes through the ObjectMapper configured in the
   * JSON test slice.
   */
  @Autowired
  private JacksonTester<ModuleSwitchSaveCmd> jacksonTester;
  
  @Test
  public void testSerialize() throws IOException {
    ModuleSwitchSaveCmd foo = new ModuleSwitchSaveCmd();
    // 2017-02-02 12:11:22 must serialise to exactly "2017-02-02 12:11:22". The expected string is
    // built with the same pattern, so any change to the wire format breaks this check.
    foo.setStartDateTime(new LocalDateTime(2017,2,2,12,11,22));
    foo.setEndDateTime(new LocalDateTime(2017,2,2,12,11,22));
    JsonContent<ModuleSwitchSaveCmd> json = jacksonTester.write(foo);

    assertThat(json).extractingJsonPathStringValue("@.startDateTime").isEqualTo(foo.getStartDateTime().toString("yyyy-MM-dd HH:mm:ss"));
    assertThat(json).extractingJsonPathStringValue("@.endDateTime").isEqualTo(foo.getEndDateTime().toString("yyyy-MM-dd HH:mm:ss"));
  }
  
  @Test
  public void testDeserialize() throws IOException {
    LocalDateTime expected = new LocalDateTime(2017,2,2,12,11, 11);
    // The space separator and the missing fractional seconds mean default ISO parsing would not
    // accept this. A successful parse gives 12:11:11 with zero milliseconds, which equals
    // expected.
    String content = "{\"startDateTime\":\"2017-02-02 12:11:11\",\"endDateTime\":\"2017-02-02 12:11:11\"}";
    // The content is parsed again for each field, so the two assertions do not share one parsed
    // object.
    assertThat(this.jacksonTester.parseObject(content).getStartDateTime()).isEqualTo(expected);
    assertThat(this.jacksonTester.parseObject(content).getEndDateTime()).isEqualTo(expected);
  }
}
