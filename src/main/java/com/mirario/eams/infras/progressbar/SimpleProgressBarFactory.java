/*
 * Spring component that builds each SimpleProgressBar with a new random ten-letter alphabetic ID,
 * so create never returns a shared bar.
 */
package com.mirario.eams.infras.progressbar;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.stereotype.Component;

/**
 * 进度条工厂
 *
 */
@Component
public class SimpleProgressBarFactory implements ProgressBarFactory {

    /**
     * 实例化进度条
     *
     * @return 进度条
     */
    @Override
    public ProgressBar create() {
        return new SimpleProgressBar(RandomStringUtils.randomAlphabetic(10));
    }
}
