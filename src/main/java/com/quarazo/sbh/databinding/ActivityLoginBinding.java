/*
 * Gives typed access to the views of layout activity_login under a LinearLayout root: two
 * ShapeTextView buttons, phone and code EditTexts, an ImageView, a LinearLayout row and two
 * TextViews. inflate creates the tree and calls bind. bind resolves each id in order and either
 * returns an instance holding every view or throws a NullPointerException naming the first id it
 * could not find. Instances come only from bind, because the constructor is private.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.widget.shape.ShapeTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView loginBt;

  @NonNull
  public final ShapeTextView loginCodeBt;

  @NonNull
  public final EditText loginCodeEt;

  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final ImageView xieyiCh;

  @NonNull
  public final LinearLayout xieyiLin;

  @NonNull
  public final TextView yinsizhengceBt;

  @NonNull
  public final TextView yonghuxieyiBt;

  /**
   * The constructor does no checks; bind has already confirmed that every argument is non-null
   * before calling it.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView loginBt,
      @NonNull ShapeTextView loginCodeBt, @NonNull EditText loginCodeEt,
      @NonNull EditText loginPhoneEt, @NonNull ImageView xieyiCh, @NonNull LinearLayout xieyiLin,
      @NonNull TextView yinsizhengceBt, @NonNull TextView yonghuxieyiBt) {
    this.rootView = rootView;
    this.loginBt = loginBt;
    this.loginCodeBt = loginCodeBt;
    this.loginCodeEt = loginCodeEt;
    this.loginPhoneEt = loginPhoneEt;
    this.xieyiCh = xieyiCh;
    this.xieyiLin = xieyiLin;
    this.yinsizhengceBt = yinsizhengceBt;
    this.yonghuxieyiBt = yonghuxieyiBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params. The tree is added to
    // parent only when attachToParent is true, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence, and each writes id first. If, say, the first six succeed and
    // yinsizhengce_bt is missing, id is R.id.yinsizhengce_bt when the break reaches the error
    // code.
    missingId: {
      id = R.id.login_bt;
      ShapeTextView loginBt = rootView.findViewById(id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_code_bt;
      ShapeTextView loginCodeBt = rootView.findViewById(id);
      if (loginCodeBt == null) {
        break missingId;
      }

      id = R.id.login_code_et;
      EditText loginCodeEt = rootView.findViewById(id);
      if (loginCodeEt == null) {
        break missingId;
      }

      id = R.id.login_phone_et;
      EditText loginPhoneEt = rootView.findViewById(id);
      if (loginPhoneEt == null) {
        break missingId;
      }

      id = R.id.xieyi_ch;
      ImageView xieyiCh = rootView.findViewById(id);
      if (xieyiCh == null) {
        break missingId;
      }

      // This nested LinearLayout is a separate field from the root. The root is kept privately and
      // returned by getRoot.
      id = R.id.xieyi_lin;
      LinearLayout xieyiLin = rootView.findViewById(id);
      if (xieyiLin == null) {
        break missingId;
      }

      id = R.id.yinsizhengce_bt;
      TextView yinsizhengceBt = rootView.findViewById(id);
      if (yinsizhengceBt == null) {
        break missingId;
      }

      id = R.id.yonghuxieyi_bt;
      TextView yonghuxieyiBt = rootView.findViewById(id);
      if (yonghuxieyiBt == null) {
        break missingId;
      }

      // The cast requires activity_login to have a LinearLayout root; any other root type throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, loginBt, loginCodeBt, loginCodeEt,
          loginPhoneEt, xieyiCh, xieyiLin, yinsizhengceBt, yonghuxieyiBt);
    }
    // The message has the form "Missing required view with ID: " followed by the resource name of
    // the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
