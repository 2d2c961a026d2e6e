/*
 * Binds a LinearLayout screen holding a RecyclerView, a SeekBar and a TabLayout. inflate builds
 * the tree from the layout and always ends in bind, which finds the three children by id in the
 * order recyclerView, seekBar, tabLayout. A binding is built only when every one is found; the
 * first missing id stops the search and is reported by its resource name in a
 * NullPointerException. The constructor is private, so bind is the one way in.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norvinor.gamebox.R;

/**
 * Views of test_fragment_progress_bar: style tabs, a seek bar for the progress and the list of bars.
 */
public final class TestFragmentProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  private TestFragmentProgressBarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFragmentProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFragmentProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching derives layout params from it; the later addView
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.test_fragment_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFragmentProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, and id is left holding the id that was
    // not found.
    missingId: {
      id = R.id.recyclerView;
      // ViewBindings.findChildViewById returns null when no view under the root carries the id,
      // which sends control to the error path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException even
      // though all three children were found.
      return new TestFragmentProgressBarBinding((LinearLayout) rootView, recyclerView, seekBar, tabLayout);
    }
    // Only the first missing id is named: with seekBar and tabLayout both absent, the message
    // names seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
