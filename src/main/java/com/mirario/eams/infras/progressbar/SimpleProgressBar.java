package com.mirario.eams.infras.progressbar;

/**
 * 进度条
 *
 */
public class SimpleProgressBar implements ProgressBar {

    private String id;
    private String title;
    private int total;
    private int progress;
    private boolean finished;

    public SimpleProgressBar(String id) {
        this.id = id;
    }

    /**
     * 获取进度条ID
     *
     * @return 进度条ID
     */
    @Override
    public synchronized String getId() {
        return this.id;
    }

    /**
     * 开始进度条
     *
     * @param title 任务昵称
     */
    @Override
    public synchronized void start(String title) {
        // Resets progress, total and the finished flag, so a restarted bar is not finished.
        this.progress = 0;
        this.finished = false;
        this.title = title;
        this.total = 0;
    }

    /**
     * 开始进度条
     *
     * @param title 任务昵称
     * @param total 任务总量
     */
    @Override
    public synchronized void start(String title, int total) {
        this.progress = 0;
        this.title = title;
        // A negative total is stored as 0, so forward() and setProgress() can never move progress
        // above zero.
        this.total = (total < 0 ? 0 : total);
        this.finished = false;
    }

    /**
     * 设置任务昵称
     *
     * @param title 任务昵称
     */
    @Override
    public synchronized void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置任务总量
     *
     * @param total 任务总量
     */
    @Override
    public synchronized void setTotal(int total) {
        // Unlike start(String, int), no clamping here, and progress is not lowered when the new
        // total is below it.
        this.total = total;
    }

    /**
     * 前进1个单位
     */
    @Override
    public synchronized void forward() {
        // Forward never goes past total; with total 0 (after start(String)) every forward is
        // ignored.
        if (progress >= total) {
            return;
        }
        progress++;
    }

    /**
     * 前进指定数量单位
     *
     * @param step 前进单位数量
     */
    @Override
    public synchronized void forward(int step) {
        // A negative step is ignored rather than treated as a rewind.
        if (step < 0) {
            return;
        }
        // Overshoot is clamped: progress 8, total 10, step 5 gives 10, not 13.
        if (progress + step > total) {
            progress = total;
            return;
        }
        progress += step;
    }

    /**
     * 后退1个单位
     */
    @Override
    public synchronized void rewind() {
        if (progress == 0) {
            return;
        }
        progress--;
    }

    /**
     * 后退指定数量单位
     *
     * @param step 后退单位数量
     */
    @Override
    public synchronized void rewind(int step) {
        // A negative step is ignored rather than treated as a forward.
        if (step < 0) {
            return;
        }
        // Clamped at zero: progress 3, step 5 gives 0.
        if (progress - step < 0) {
            progress = 0;
            return;
        }
        progress -= step;
    }

    /**
     * 进度条结束
     */
    @Override
    public synchronized void finish() {
        // Jumps progress to total and sets the flag; only start clears the flag again.
        progress = total;
        finished = true;
    }

    /**
     * 设置当前进度
     *
     * @param progress 当前进度
     */
    @Override
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            this.progress = 0;
            return;
        }
        // Clamped into 0..total: with total 10, setProgress(15) stores 10.
        this.progress = (total < progress ? total : progress);
    }

    /**
     * 是否已完成
     *
     * @return true：已完成；false：未完成
     */
    @Override
    public synchronized boolean isFinished() {
        return finished;
    }

    /**
     * 获取任务昵称
     *
     * @return 任务昵称
     */
    @Override
    public synchronized String getTitle() {
        return this.title;
    }

    /**
     * 获取任务总量
     *
     * @return 任务总量
     */
    @Override
    public synchronized int getTotal() {
        return total;
    }

    /**
     * 获取当前进度
     *
     * @return 当前进度
     */
    @Override
    public synchronized int getProgress() {
        return this.progress;
    }
}
