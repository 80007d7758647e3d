package com.mirario.eams.infras.progressbar;

/**
 * 进度条工厂
 *
 */
public interface ProgressBarFactory {

    /**
     * 实例化进度条
     *
     * @return 进度条
     */
    ProgressBar create();
}
