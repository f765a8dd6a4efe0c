/*
 * Binds the main sign-in screen, combining plain views with three nested bindings: the toolbar,
 * the social buttons and the back/skip bar. The constructor finds each child by id under the root
 * and wraps each include's root in its own binding, so fields such as toolbarApp.toolbar reach one
 * level deeper. inflate and bind share that constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_in_screen layout. */
public final class SignInScreenBinding implements ViewBinding {
  private final View root;
  public final SignInToolbarContentBinding toolbarApp;
  public final com.google.android.material.tabs.TabLayout signInTableLayout;
  public final androidx.appcompat.widget.AppCompatImageView signInBranding;
  public final com.google.android.material.textview.MaterialTextView signInTitle;
  public final SignInSocialContentBinding signInSocialContent;
  public final com.google.android.material.button.MaterialButton actionEmail;
  public final com.google.android.material.button.MaterialButton actionCreate;
  public final SignInBackSkipContentBinding signInBackSkipContent;

  private SignInScreenBinding(View root) {
    this.root = root;
    // Nested bindings are built eagerly here, so a missing include id makes findViewById return
    // null and the nested constructor throw NullPointerException.
    toolbarApp = SignInToolbarContentBinding.bind(root.findViewById(R.id.toolbar_app));
    signInTableLayout = root.findViewById(R.id.sign_in_table_layout);
    signInBranding = root.findViewById(R.id.sign_in_branding);
    signInTitle = root.findViewById(R.id.sign_in_title);
    signInSocialContent = SignInSocialContentBinding.bind(root.findViewById(R.id.sign_in_social_content));
    actionEmail = root.findViewById(R.id.action_email);
    actionCreate = root.findViewById(R.id.action_create);
    signInBackSkipContent = SignInBackSkipContentBinding.bind(root.findViewById(R.id.sign_in_back_skip_content));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignInScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates detached so the returned view is the layout root; the parent, when given, still
    // supplies layout params.
    View view = inflater.inflate(R.layout.sign_in_screen, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignInScreenBinding bind(View view) {
    return new SignInScreenBinding(view);
  }
}
