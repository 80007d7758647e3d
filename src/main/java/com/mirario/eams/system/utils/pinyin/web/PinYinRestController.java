/*
 * Exposes a pinyin converter as two GET web service endpoints that take a text query parameter and
 * return the converted string as the response body.
 */
package com.mirario.eams.system.utils.pinyin.web;

import com.mirario.eams.infras.pinyin.PinYinConverter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/ws/pin-yin"})
public class PinYinRestController {

  @Autowired
  protected PinYinConverter pinYinConverter;

  @RequestMapping( value = "/chinese", method = RequestMethod.GET)
  public String chinese(@RequestParam("text") String text) {
    return pinYinConverter.convert(text);
  }

  @RequestMapping( value = "/chinese-name", method = RequestMethod.GET)
  public String chineseName(@RequestParam("text") String text) {
    // Uses the converter's name-specific conversion rather than the general one behind chinese.
    return pinYinConverter.convertChineseName(text);
  }

}
