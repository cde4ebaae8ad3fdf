package com.quarazo.sbh.downloader;

/**
 * 被监听的下载主体，可向其注册监听者
 */
interface Subject {

    /**
     * 通过此方法可以向subject注册监听者们
     *
     * @param key      任务ID
     * @param observer 监听者对象
     */
    void registerObserver(String key, final Observer observer);

    /**
     * 通过此方法移除subject中已经注册的监听者
     *
     * @param key      任务ID
     * @param observer 监听者对象
     */
    void removeObserver(String key, final Observer observer);

    /**
     * 当subject中某个事件发生后，会通过此方法通知所有监听者
     *
     * @param key 被监听对象的ID
     */
    void notifyObservers(final String key);
}
