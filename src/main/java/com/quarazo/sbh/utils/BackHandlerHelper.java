package com.quarazo.sbh.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quarazo.sbh.listener.FragmentBackHandler;

/**
 * Offers a back press to the shown fragments (innermost first) before the activity handles it.
 */
public class BackHandlerHelper {

    /**
     * True when a fragment that implements FragmentBackHandler consumed the press.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isVisible() && fragment.getUserVisibleHint()
                    && (handleBackPress(fragment.getChildFragmentManager())
                    || fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed())) {
                return true;
            }
        }
        return false;
    }
}
