/*
 * Exposes the activity_xieyi layout through typed fields for its title bar and WebView. inflate
 * creates the view tree, and bind resolves title1 and then webview by id. A missing view ends in a
 * NullPointerException carrying its resource name instead of a half-filled binding.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class ActivityXieyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the title1 view, not the view itself.
   */
  @NonNull
  public final IncludeTitleBarBinding title1;

  @NonNull
  public final WebView webview;

  private ActivityXieyiBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding title1, @NonNull WebView webview) {
    this.rootView = rootView;
    this.title1 = title1;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieyiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title1;
      View title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }
      // Created before webview is checked, so an absent webview leaves this object unused when the
      // exception follows.
      IncludeTitleBarBinding binding_title1 = IncludeTitleBarBinding.bind(title1);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityXieyiBinding((LinearLayout) rootView, binding_title1, webview);
    }
    // Only reached after a break, when id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
