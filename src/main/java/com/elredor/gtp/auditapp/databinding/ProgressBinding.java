/*
 * Gives typed access to the three views of the progress layout: a progress bar, its label and the
 * question container. The binding is created either by inflating that layout or by attaching to a
 * view already inflated from it. Every overload ends in a DataBindingUtil or ViewDataBinding call
 * with the progress layout id, and substitutes the default binding component when none is passed.
 * The concrete subclass finds the views and hands them to the constructor.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;

public abstract class ProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final LinearLayout progressQuestions;

  /**
   * The view fields are final and set once here from views the subclass has already located;
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView progressLabel, LinearLayout progressQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressLabel = progressLabel;
    this.progressQuestions = progressQuestions;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a parent given, attachToRoot decides whether the inflated root is added to it or only
    // sized against it.
    return DataBindingUtil.<ProgressBinding>inflate(inflater, R.layout.progress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, so the caller must add the returned root view to a
    // hierarchy itself.
    return DataBindingUtil.<ProgressBinding>inflate(inflater, R.layout.progress, null, false, bindingComponent);
  }

  public static ProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProgressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Meant for a view that was inflated from the progress layout, since the lookup is keyed on
    // that layout id and the result is cast to this type.
    return (ProgressBinding)bind(bindingComponent, view, R.layout.progress);
  }
}
