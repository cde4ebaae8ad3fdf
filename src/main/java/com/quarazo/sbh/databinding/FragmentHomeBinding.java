/*
 * Gives typed access to the fragment_home layout, a LinearLayout root with one required WebView.
 * inflate builds the tree, and bind checks for the WebView by ID and stores it with the root.
 * getRoot is the view to place in a container.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootLin;

  @NonNull
  public final WebView webview;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLin,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.rootLin = rootLin;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before the WebView is searched for, so a root of another type throws
      // ClassCastException before webview is checked.
      LinearLayout rootLin = (LinearLayout) rootView;

      id = R.id.webview;
      // findViewById searches the root and its descendants. If the view under this ID is not a
      // WebView, the assignment throws ClassCastException instead of taking the break.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, rootLin, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
