package com.quarazo.sbh.base;

/**
 * Marker for the screens a presenter reports to; each screen's own interface adds its callbacks.
 */
public interface BaseView {
}
