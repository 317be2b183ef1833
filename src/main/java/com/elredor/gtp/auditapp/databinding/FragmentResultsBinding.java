/*
 * Gives callers typed access to the nine identified views of fragment_results, through public
 * final fields and static factories that either inflate the layout or attach to a root that is
 * already inflated. Every inflate overload ends in DataBindingUtil.inflate with this layout id,
 * and every bind overload ends in ViewDataBinding's bind. The shorter overloads only add the
 * default binding component. The result is cast to this abstract type, and
 * FragmentResultsBindingImpl fills the fields by passing the located views to the protected
 * constructor.
 */
package com.elredor.gtp.auditapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.RadarChart;

/**
 * Typed holder for the fragment_results layout: the radar chart, the sum-up list, the
 * stopping-parameter counts, the export and review buttons and the PDF progress bar.
 */
public abstract class FragmentResultsBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once in the constructor and never again, so each one keeps
     * pointing into the same inflated tree as the root view.
     */
    @NonNull
    public final RadarChart chart;
    @NonNull
    public final Button export;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recycleViewSummation;
    @NonNull
    public final TextView stopParameterAsked;
    @NonNull
    public final TextView stopParameterGap;
    @NonNull
    public final LinearLayout stopParameterLayout;
    @NonNull
    public final TextView stopParameterOverallCount;
    @NonNull
    public final Button validate;

    /**
     * Receives views the subclass has already found by id. localFieldCount tells the base class
     * how many observable fields to track; FragmentResultsBindingImpl passes zero.
     */
    protected FragmentResultsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RadarChart chart, Button export, ProgressBar progressBar, RecyclerView recycleViewSummation, TextView stopParameterAsked, TextView stopParameterGap, LinearLayout stopParameterLayout, TextView stopParameterOverallCount, Button validate) {
        super(bindingComponent, root_, localFieldCount);
        this.chart = chart;
        this.export = export;
        this.progressBar = progressBar;
        this.recycleViewSummation = recycleViewSummation;
        this.stopParameterAsked = stopParameterAsked;
        this.stopParameterGap = stopParameterGap;
        this.stopParameterLayout = stopParameterLayout;
        this.stopParameterOverallCount = stopParameterOverallCount;
        this.validate = validate;
    }

    /**
     * Root may be null. In that case nothing is attached, and the layout params of the top element
     * are not resolved against a parent, whatever attachToRoot says.
     */
    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil returns a ViewDataBinding, and the downcast relies on the layout id mapping
     * to this binding type.
     */
    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentResultsBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_results, root, attachToRoot, bindingComponent);
    }

    /**
     * Takes the parentless path, with the default component filled in.
     */
    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view.
        return (FragmentResultsBinding) DataBindingUtil.inflate(inflater, com.elredor.gtp.auditapp.R.layout.fragment_results, null, false, bindingComponent);
    }

    /**
     * Builds a binding over views that already exist instead of inflating new ones, using the
     * default component.
     */
    public static FragmentResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentResultsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_results layout.
        return (FragmentResultsBinding) bind(bindingComponent, view, com.elredor.gtp.auditapp.R.layout.fragment_results);
    }
}
