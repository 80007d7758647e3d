package com.mirario.eams.infras.progressbar;

/**
 * 进度条
 *
 */
public interface ProgressBar {

    /**
     * 获取进度条ID
     *
     * @return 进度条ID
     */
    String getId();

    /**
     * 开始进度条
     *
     * @param title 任务昵称
     * @param total 任务总量
     */
    void start(String title, int total);

    /**
     * 开始进度条
     *
     * @param title 任务昵称
     */
    void start(String title);

    /**
     * 设置任务昵称
     *
     * @param title 任务昵称
     */
    void setTitle(String title);

    /**
     * 设置任务总量
     *
     * @param total 任务总量
     */
    void setTotal(int total);

    /**
     * 前进1个单位
     */
    void forward();

    /**
     * 前进指定数量单位
     *
     * @param step 前进单位数量
     */
    void forward(int step);

    /**
     * 后退1个单位
     */
    void rewind();

    /**
     * 后退指定数量单位
     *
     * @param step 后退单位数量
     */
    void rewind(int step);

    /**
     * 进度条结束
     */
    void finish();

    /**
     * 设置当前进度
     *
     * @param progress 当前进度
     */
    void setProgress(int progress);

    /**
     * 是否已完成
     *
     * @return true：已完成；false：未完成
     */
    boolean isFinished();

    /**
     * 获取任务昵称
     *
     * @return 任务昵称
     */
    String getTitle();

    /**
     * 获取任务总量
     *
     * @return 任务总量
     */
    int getTotal();

    /**
     * 获取当前进度
     *
     * @return 当前进度
     */
    int getProgress();
}
