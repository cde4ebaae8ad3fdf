/*
 * Callback a fragment implements to handle the back press itself.
 */
package com.quarazo.sbh.listener;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
