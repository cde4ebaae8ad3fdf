package com.quarazo.sbh.downloader;

/**
 * A listener that a Subject keeps per download task.
 */
interface Observer {
}
