/*
 * Holds typed references to the views of layout activity_aboutme. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id, wraps the included title bar in its own
 * binding, and builds an instance whose public fields point directly at those views. A missing id
 * makes bind throw a NullPointerException that names the resource, and getRoot returns the
 * RelativeLayout that was bound.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class ActivityAboutmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banbenTv;

  @NonNull
  public final TextView beianTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final IncludeTitleBarBinding titleRel;

  private ActivityAboutmeBinding(@NonNull RelativeLayout rootView, @NonNull TextView banbenTv,
      @NonNull TextView beianTv, @NonNull TextView nameTv,
      @NonNull IncludeTitleBarBinding titleRel) {
    this.rootView = rootView;
    this.banbenTv = banbenTv;
    this.beianTv = beianTv;
    this.nameTv = nameTv;
    this.titleRel = titleRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, so parent only supplies layout params. The
    // view is added by hand only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aboutme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutmeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before the null check, so a break leaves id holding the first
    // missing view. For example, if beian_tv is absent, the error names beian_tv even though
    // banben_tv was found.
    missingId: {
      id = R.id.banben_tv;
      TextView banbenTv = rootView.findViewById(id);
      if (banbenTv == null) {
        break missingId;
      }

      id = R.id.beian_tv;
      TextView beianTv = rootView.findViewById(id);
      if (beianTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_rel;
      View titleRel = rootView.findViewById(id);
      if (titleRel == null) {
        break missingId;
      }
      // The title bar comes from an included layout, so its root is bound into an
      // IncludeTitleBarBinding rather than kept as a plain View.
      IncludeTitleBarBinding binding_titleRel = IncludeTitleBarBinding.bind(titleRel);

      // The cast requires the layout root to be a RelativeLayout; any other root type makes this
      // throw ClassCastException.
      return new ActivityAboutmeBinding((RelativeLayout) rootView, banbenTv, beianTv, nameTv,
          binding_titleRel);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
