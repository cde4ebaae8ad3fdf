package com.quarazo.sbh.downloader;

/**
 * Constant order fixes each ordinal, so reordering changes ordinal() and compareTo results.
 */
enum State {
    /**
     * 创建状态
     */
    CREATE,

    /**
     * 任务就绪状态
     */
    READY,

    /**
     * 任务下载过程中的状态
     */
    LOADING,

    /**
     * 任务暂停状态
     */
    PAUSE,

    /**
     * 任务下载完成状态
     */
    FINISH,

    /**
     * 任务出现异常
     */
    ERROR

}
