/*
 * Holds typed references to the four views of the activity_splash layout and offers static methods
 * that inflate that layout or bind an existing view to it. The non-deprecated inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_splash and return the result
 * typed as this class.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.telvino.operator.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * Root view of the layout; the other three fields are views found by their ids.
     */
    @NonNull
    public final ConstraintLayout activitySplash;

    @NonNull
    public final ShapeableImageView ivGradient;

    @NonNull
    public final ShapeableImageView ivSplashActivityBackground;

    @NonNull
    public final AppCompatTextView tvAppName;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores
     * views that were already resolved; it does no lookup itself.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activitySplash, ShapeableImageView ivGradient,
        ShapeableImageView ivSplashActivityBackground, AppCompatTextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySplash = activitySplash;
        this.ivGradient = ivGradient;
        this.ivSplashActivityBackground = ivSplashActivityBackground;
        this.tvAppName = tvAppName;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the layout id must be the same one that bind
        // uses.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params apply.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so both paths give the same binding type.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
