/*
 * Binds the activity_web_yiqi layout to two typed fields: a title bar wrapped as an
 * IncludeTitleBarBinding and a WebView. The inflate overloads produce the tree and defer to bind,
 * which looks up both children by id and throws a NullPointerException naming the first absent
 * one.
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

public final class ActivityWebYiqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding title1;

  @NonNull
  public final WebView webview;

  private ActivityWebYiqiBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWebYiqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebYiqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the new view, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_web_yiqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebYiqiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title1;
      View title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }
      // Wrapping happens before the webview check, so when webview is absent this nested binding
      // is built and then dropped as the exception is thrown.
      IncludeTitleBarBinding binding_title1 = IncludeTitleBarBinding.bind(title1);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWebYiqiBinding((LinearLayout) rootView, binding_title1, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
