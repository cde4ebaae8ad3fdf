/*
 * Marker view with no callbacks beyond BaseView, paired with NullPresenter.
 */
package com.quarazo.sbh.ui.view;

import com.quarazo.sbh.base.BaseView;

public interface NullView extends BaseView{
}
