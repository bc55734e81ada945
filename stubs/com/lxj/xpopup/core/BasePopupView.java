// Stand-in for XPopup (com.lxj.xpopup), not served: own code written from this project's call sites; only the members the project calls.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A popup drawn as a full-screen dimmed layer on top of the host Activity's decor view (no separate
 * window, no animation). The implementation layout ({@link #getImplLayoutId()}) is inflated once,
 * into a content container whose place and size the subclass decides (centre by default).
 *
 * <p>Order on the first {@link #show()}: {@link #addInnerContent()} (inflates), attach, {@link #onCreate()}
 * (once), {@link #onShow()}. Later shows re-attach and call only {@link #onShow()}. {@link #dismiss()}
 * detaches and calls {@link #onDismiss()}. {@link #onDestroy()} runs once, when the host Activity is
 * destroyed. As a {@link LifecycleOwner} the popup is CREATED after onCreate, RESUMED while shown,
 * back to CREATED while dismissed and DESTROYED with the host.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int DIM_COLOR = 0x80000000;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** Holds the inflated implementation view; its place and size come from {@link #layoutContainer()}. */
    final FrameLayout contentContainer;

    /** Kept from the builder; there is no drag gesture in this stand-in. */
    private boolean enableDrag = true;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private Context builderContext;

    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private OnBackPressedCallback backCallback;
    /** Ends the popup with its host Activity. */
    private final LifecycleEventObserver hostObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                destroyPopup();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        contentContainer = new MaxHeightFrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Options handed over by {@code XPopup.Builder.asCustom}; not for app code. */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void applyBuilderOptions(Context context, boolean enableDrag, boolean dismissOnBackPressed,
                                    boolean dismissOnTouchOutside) {
        this.builderContext = context;
        this.enableDrag = enableDrag;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    // ----- what subclasses provide -----

    /** Layout inflated into the content container on the first show; 0 inflates nothing. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content in px; 0 or less keeps the container's default. Read on every show. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Largest height of the content in px; 0 or less means no limit. Read on every show. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Inflates {@link #getImplLayoutId()} as the first child of the content container (once, first show). */
    protected void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            View content = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
            contentContainer.addView(content);
        }
    }

    /** Called once, after the content is inflated and attached for the first time. */
    protected void onCreate() {
    }

    /** Called after every show, once the popup is attached. */
    protected void onShow() {
    }

    /** Called after every dismiss, once the popup is detached. */
    protected void onDismiss() {
    }

    /** Called once when the host Activity is destroyed. */
    protected void onDestroy() {
    }

    // ----- state -----

    /** True while the popup is attached to its host. */
    public boolean isShow() {
        return showing;
    }

    /** The Activity behind the popup's context (or the builder's context), or null when there is none. */
    protected Activity getActivity() {
        Activity activity = findActivity(getContext());
        return activity != null ? activity : findActivity(builderContext);
    }

    /** The window the popup is drawn in: the host Activity's window. */
    protected Window getHostWindow() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getWindow();
    }

    /** Height of the status bar in px: from the window insets when attached, else the system dimension. */
    protected int getStatusBarHeight() {
        WindowInsets insets = getRootWindowInsets();
        if (insets != null) {
            int top = insets.getInsets(WindowInsets.Type.statusBars()).top;
            if (top > 0) return top;
        }
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // ----- show / dismiss -----

    /** Attaches the popup to the host Activity's decor view at once. Does nothing while shown, after destroy, or without a live Activity. */
    public BasePopupView show() {
        if (showing || destroyed) return this;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (!created) {
            addInnerContent();
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
            }
        }
        layoutContainer();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // While shown the popup takes the back key; it closes only when allowed.
                    if (dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    /** Detaches the popup and calls {@link #onDismiss()}; does nothing when not shown. */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
    }

    private void destroyPopup() {
        if (destroyed) return;
        dismiss();
        destroyed = true;
        onDestroy();
        if (created) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    // ----- layout and touch -----

    /** Places and sizes the content container; the base popup centres it. */
    void layoutContainer() {
        int width = getPopupWidth();
        applyContainerParams(width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
    }

    final void applyContainerParams(int width, int height, int gravity) {
        LayoutParams params = new LayoutParams(width, height, gravity);
        contentContainer.setLayoutParams(params);
        ((MaxHeightFrameLayout) contentContainer).maxHeight = getMaxHeight();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dim layer takes every touch its content does not, so nothing below reacts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            Rect content = new Rect();
            contentContainer.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }

    /** The content container: a FrameLayout that keeps its height within the popup's max height. */
    private static final class MaxHeightFrameLayout extends FrameLayout {
        int maxHeight;

        MaxHeightFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (maxHeight > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                            mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
