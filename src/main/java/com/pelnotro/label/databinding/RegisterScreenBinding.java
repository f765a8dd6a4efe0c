/*
 * View binding for register_screen, built only from three included blocks. The constructor finds
 * each include by id and wraps it in that block's own binding. Callers then reach the social
 * sign-in, registration form and back/skip views through the nested bindings.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the register_screen layout. */
public final class RegisterScreenBinding implements ViewBinding {
  private final View root;
  public final SignInSocialContentBinding signInSocialContent;
  public final RegisterDataContentBinding registerDataView;
  public final SignInBackSkipContentBinding signInBackSkipContent;

  private RegisterScreenBinding(View root) {
    this.root = root;
    signInSocialContent = SignInSocialContentBinding.bind(root.findViewById(R.id.sign_in_social_content));
    // The include id register_data_view differs from the layout name; if that id is absent,
    // RegisterDataContentBinding's constructor throws NullPointerException.
    registerDataView = RegisterDataContentBinding.bind(root.findViewById(R.id.register_data_view));
    signInBackSkipContent = SignInBackSkipContentBinding.bind(root.findViewById(R.id.sign_in_back_skip_content));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RegisterScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated unattached so the parent only gives layout params; the explicit addView follows
    // when attaching is requested.
    View view = inflater.inflate(R.layout.register_screen, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static RegisterScreenBinding bind(View view) {
    return new RegisterScreenBinding(view);
  }
}
