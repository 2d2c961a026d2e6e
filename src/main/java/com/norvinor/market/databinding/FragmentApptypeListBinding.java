/*
 * Binds the app-type list fragment, whose RelativeLayout root contains one included sub-layout.
 * bind finds the included view by id and delegates it to ItemP2rlvBinding.bind, so the outer
 * binding exposes a nested binding rather than a raw view. inflate follows the same path: it
 * inflates unattached, optionally adds the view to the parent, then binds.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class FragmentApptypeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout, so the views inside it are reached through
   * apptypeList's own fields.
   */
  @NonNull
  public final ItemP2rlvBinding apptypeList;

  private FragmentApptypeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemP2rlvBinding apptypeList) {
    this.rootView = rootView;
    this.apptypeList = apptypeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApptypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApptypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind gets the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_apptype_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApptypeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.apptype_list;
      // Fetched as a plain View because only its presence is checked here. Typed access to its
      // children comes from the nested bind.
      View apptypeList = ViewBindings.findChildViewById(rootView, id);
      if (apptypeList == null) {
        break missingId;
      }
      // Any lookups inside the included layout run in ItemP2rlvBinding.bind and follow that
      // class's own failure rules.
      ItemP2rlvBinding binding_apptypeList = ItemP2rlvBinding.bind(apptypeList);

      return new FragmentApptypeListBinding((RelativeLayout) rootView, binding_apptypeList);
    }
    // Reached only when apptype_list is absent, so id always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
