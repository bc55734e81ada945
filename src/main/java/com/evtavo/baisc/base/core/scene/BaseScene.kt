/*
 * Builds a common screen shell on the Scene navigation library. The subclass's content sits inside
 * a shared layout that has status and navigation bar holders, an optional toolbar and a blinking
 * alarm banner. onCreate sets the theme, registers with EventBus and gets Firebase. onCreateView
 * inflates the shell, prepares the alarm animator and the window-fit callback, and places the
 * subclass content in the frame. onViewCreated turns on safeRunMain, reads arguments and builds
 * and colors the toolbar. onResume and onStop add and remove the fit callback, onPostResume logs a
 * screen view and refreshes the banner, and onDestroyView turns safeRunMain off again, so
 * navigation and short toasts only run while the view exists.
 */
package com.evtavo.baisc.base.core.scene

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.basic.event.alarm.AlarmChangeEvent
import com.belrelix.dollarfix.basic.manager.AlarmManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.util.EventRegisterUtil
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.drake.net.utils.runMain
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.toolbar.ThinkToolbar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import com.xiaojinzi.component.impl.Router

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import statusbar.StatusBarUtil

/**
 * Implements ITitleBarResultCallBack because the toolbar built in onViewCreated is given this
 * scene as its listener, so toolbar clicks come back to onCommonClick and the other callbacks
 * below.
 */
abstract class BaseScene : UserVisibleHintGroupScene(), ITitleBarResultCallBack {
    /**
     * Holds the ViewModel lookups used by getSceneScopeViewModel and getApplicationScopeViewModel.
     */
    private val mViewModelScope = ViewModelScope()
    /**
     * Assigned in onCreateView to the inflated base layout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var contentView: View
        private set
    /**
     * Status bar holder view found in the base layout; stays null until onCreateView.
     */
    protected var sbholder //status bar
            : View? = null
        private set
    /**
     * Navigation bar holder view; onViewCreated gives it its background color.
     */
    protected var nbholder //navigation bar
            : View? = null
        private set
    /**
     * Assigned in onCreate; onPostResume and logEvent read it, so they must not run before
     * onCreate.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Called from onViewCreated only when the scene has arguments.
     */
    open fun initArguments(arguments: Bundle) {}

    /**
     * When true and the toolbar is shown, onViewCreated switches the status bar to dark mode,
     * darkens the title background and turns the back arrow and title white.
     */
    open fun isDarkMode(): Boolean {
        return true
    }

    /**
     * Assigned only when isShowToolbar or isShowBottomBar returns true; reading it otherwise
     * throws.
     */
    open lateinit var toolbar: ITitleBarInterface
    /**
     * Container with id fl that holds the subclass content and, after onViewCreated, the inserted
     * toolbar.
     */
    var frameLayout: FrameLayout? = null
    /**
     * Created in onCreateView only when isFitsSystemWindows is true, so it stays null otherwise.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null
    /**
     * True from onViewCreated until onDestroyView; safeRunMain drops its blocks whenever this is
     * false.
     */
    private var safeRunEnable = false
    /**
     * Controls whether fitCallback is created, registered in onResume and removed in onStop.
     */
    protected open fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before any view is inflated in onCreateView, so the base layout and the content use
        // this theme.
        setTheme(com.evtavo.baseres.R.style.TKTheme)
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroyView under the same check, so an override should
        // return the same value each time; without registration onAlarmChangeEvent is never
        // delivered.
        if (isNeedEventBus()) {
            EventRegisterUtil.register(this)
        }
        firebaseAnalytics = Firebase.analytics

        MLog.e("display","current_scene-----${this::class.java.simpleName}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflated without a parent, and this layout becomes the scene's root view.
        val baseLayout = inflater.inflate(R.layout.base_layout, null) as RelativeLayout
        contentView = baseLayout
        sbholder = baseLayout.findViewById(R.id.sbholder)
        nbholder = baseLayout.findViewById(R.id.nbholder)
        frameLayout = baseLayout.findViewById(R.id.fl)
        // The animator fades topAlarm from alpha 1 to 0 over 1000 ms and restarts forever;
        // setAlarm starts it and setAlarm or exitAlarm cancel it.
        if (isNeedAlarm()) {
            topAlarm = baseLayout.findViewById(R.id.top_alarm)
            objectAnimation = ObjectAnimator.ofFloat(topAlarm, "alpha", 1f, 0f)?.apply {
                setAutoCancel(false)
                duration = 1000
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
            }

        }
        // Only created here; onResume registers it, and fitsSystemWindows can change its edge
        // flags afterwards.
        if (isFitsSystemWindows()) {
            fitCallback = BaseSceneFitCallback(this, frameLayout)
        }
        // A null result leaves the frame empty. The frameLayout!! throws if the base layout has no
        // view with id fl.
        val content = onCreateContentView(inflater, container, savedInstanceState)
        if (content != null) {
            frameLayout!!.addView(content)
        }
        // The listener is tied to this scene's lifecycle and returns true, so the back press
        // counts as handled here and onToolbarBack decides what happens (pop by default).
        if (isNeedListenSystemKeyBack()) {
            requireNavigationScene().addOnBackPressedListener(this as LifecycleOwner) {
                onToolbarBack()
                true
            }
        }
        return baseLayout
    }

    /**
     * 设置适应系统窗口属性
     *
     * @param left     left
     * @param top      top
     * @param right    right
     * @param bottom   bottom
     */
    protected fun fitsSystemWindows(
        left: Boolean = true,
        top: Boolean = true,
        right: Boolean = true,
        bottom: Boolean = true

    ) {
        // Removes the callback, updates its edge flags and adds it again so the helper uses the
        // new flags. It returns early when fitCallback is null, that is when fitting is off or
        // onCreateView has not run yet.
        if (isFitsSystemWindows()) {
            val callback =
                fitCallback ?: return
            ViewFitUtil.Helper.removeCallback(requireActivity(), callback)
            callback.apply {
                setLeft = left
                setTop = top
                setRight = right
                setBottom = bottom
            }
            ViewFitUtil.Helper.addCallback(requireActivity(), callback)
        }
    }

    open fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    /**
     * Delivered on the main thread. With a non-empty pid it shows the alarm dialog if a
     * temperature or speed alarm is active, and otherwise re-enables the dialog. The banner is
     * refreshed only while the scene is visible; onPostResume refreshes it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmChangeEvent(alarmEvent: AlarmChangeEvent) {
        if(isNeedAlarm()){
            if (!alarmEvent.pid.isNullOrEmpty()) {
                if (AlarmManager.tempAlarm || AlarmManager.speedAlarm) {
                    AlarmManager.showAlarmDialog(this, alarmEvent.pid)
                } else {
                    AlarmManager.enableAlarmDialog()
                }
            }
            if (isVisible) {
                setAlarm()
            }
        }
    }

    protected var objectAnimation: ObjectAnimator? = null
    protected var topAlarm: View? = null
    protected open fun isNeedAlarm(): Boolean {
        return true
    }

    /**
     * The banner shows and blinks only when an alarm flag is set and the alarm dialog has been
     * dismissed. For example, tempAlarm true with the dialog still open gives GONE with the
     * animation cancelled, and once the dialog is dismissed it gives VISIBLE with the animation
     * running.
     */
    private fun setAlarm() {
        if (isNeedAlarm()) {
            topAlarm?.visibility = if ((AlarmManager.tempAlarm || AlarmManager.speedAlarm) && AlarmManager.isAlarmDialogDismiss()) {
                objectAnimation?.start()
                View.VISIBLE
            } else {
                objectAnimation?.cancel()
                View.GONE
            }
        }
    }

    /**
     * Called from onStop so the banner and its infinite animation do not keep running while the
     * scene is stopped.
     */
    private fun exitAlarm() {
        if (isNeedAlarm()) {
            topAlarm?.visibility = View.GONE
            objectAnimation?.cancel()
        }
    }

    open fun isShowToolbar(): Boolean {
        return true
    }

    open fun isShowBottomBar(): Boolean {
        return false
    }

    /**
     * Sets the background of the content frame, not of the whole base layout.
     */
    fun noun(bg: Drawable) {
        frameLayout?.background = bg
    }

    /**
     * Delegates to mViewModelScope with this scene as the owner of the scope.
     */
    protected open fun <T : ViewModel> getSceneScopeViewModel(clazz: Class<T>): T {
        return mViewModelScope.getSceneScopeViewModel(this, clazz)
    }

    protected open fun <T : ViewModel> getApplicationScopeViewModel(clazz: Class<T>): T {
        return mViewModelScope.getApplicationScopeViewModel(clazz)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here until onDestroyView, pushScene, pop and showShortToast actually run.
        safeRunEnable = true
        LogUtils.d("onViewCreated=${javaClass.name}")
        if (arguments != null) {
            initArguments(requireArguments())
        }
        // Paired with destroyLoading in onDestroyView.
        initLoading(this as LifecycleOwner, requireActivity())
        // One toolbar object serves both the top bar and the bottom bar, and it is inserted into
        // frameLayout after the content added in onCreateView.
        if (isShowToolbar() || isShowBottomBar()) {
            toolbar = ThinkToolbar
                .withContext(requireActivity())
                .isShowBottomBar(isShowBottomBar())
                .isShowToolBar(isShowToolbar())
                .listener(this as ITitleBarResultCallBack)
                .insertTo(frameLayout!!).build()
        }

        // The dark styling applies only when the top toolbar is shown; the findViewById calls
        // inside apply look up each view's own id, so they return commonBtnView and liftTitle
        // themselves.
        if (isShowToolbar()) {
            val titleView = toolbar.toolbarView?.findViewById<RelativeLayout>(com.evtavo.toolbar.R.id.rl_bg)
            val commonBtnView =
                toolbar.toolbarView?.findViewById<AppCompatImageView>(com.evtavo.toolbar.R.id.title_bar_back)
            val liftTitle = toolbar.toolbarView?.findViewById<TextView>(com.evtavo.toolbar.R.id.tv_title)
            if (isDarkMode()) {
                StatusBarUtil.setDarkMode(requireActivity())
                titleView?.setBackgroundColor(
                    requireActivity().resources.getColor(
                        com.evtavo.baseres.R.color.bg_color_1a1a1a
                    )
                )
                commonBtnView?.apply {
                    this.findViewById<AppCompatImageView>(com.evtavo.toolbar.R.id.title_bar_back)
                        ?.setImageResource(com.evtavo.toolbar.R.drawable.ic_back_arrow_wihte)
                }
                liftTitle?.apply {
                    this.findViewById<TextView>(com.evtavo.toolbar.R.id.tv_title)
                        ?.setTextColor(requireActivity().resources.getColor(R.color.white))
                }

            }
        }
        // Applied whether or not a toolbar is shown.
        nbholder?.setBackgroundColor(resources.getColor(com.evtavo.baseres.R.color.bg_color_333333))
    }

    open fun clearFocus() {
        frameLayout?.clearFocus()
    }

    open fun lockFocus() {
        // Blocks every child of the frame from taking focus until unlockFocus is called.
        frameLayout?.descendantFocusability = FrameLayout.FOCUS_BLOCK_DESCENDANTS
    }

    open fun unlockFocus() {
        // Restores the mode where the frame itself gets focus before its children.
        frameLayout?.descendantFocusability = FrameLayout.FOCUS_BEFORE_DESCENDANTS
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
    }

    /**
     * Registration here is matched by the removal in onStop, so the insets callback is active only
     * while the scene is resumed or paused.
     */
    override fun onResume() {
        super.onResume()
        if (isFitsSystemWindows()) {
            ViewFitUtil.Helper.addCallback(requireActivity(), fitCallback)
        }
    }

    /**
     * Logs a Firebase screen_view with the simple class name as the screen name and the full class
     * name as the screen class, then refreshes the alarm banner.
     */
    override fun onPostResume() {
        super.onPostResume()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, javaClass.simpleName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.name)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        setAlarm()
    }

    override fun onStop() {
        super.onStop()
        if (isFitsSystemWindows()) {
            ViewFitUtil.Helper.removeCallback(requireActivity(), fitCallback)
        }
        exitAlarm()
    }

    override fun onPause() {
        super.onPause()
    }

    private class OnFocusChanageListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
        }

    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so any block passed to safeRunMain from now on is
        // dropped instead of touching a destroyed view.
        safeRunEnable = false
        super.onDestroyView()
        destroyLoading(this as LifecycleOwner)
        if (isNeedEventBus()) {
            EventRegisterUtil.unregister(this)
        }
    }

    /**
     * 是否需要事件总线功能
     */
    open fun isNeedEventBus(): Boolean {
        return true
    }

    open fun initData() {}

    /**
     * 初始化事件
     */
    open fun initEvent() {}

    /**
     * 是否设置默认背景
     */
    open fun isSetDefBackground(): Boolean {
        return true
    }

    /**
     * 是否需要监听系统返回功能，默认监听
     */
    open fun isNeedListenSystemKeyBack(): Boolean {
        return true
    }

    /**
     * Default action for both the system back key listener and the toolbar back button.
     */
    open fun onToolbarBack() {
        pop()
    }

    /**
     * A button tagged 1000 goes to onToolbarBack and one tagged 1001 goes to onToolBarSearch; any
     * other tag is ignored.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 1000) {
            onToolbarBack()
        } else if (btn.tag == 1001) {
            onToolBarSearch()
        }
    }

    override fun onItemClick(title: String, status: Int) {}

    open fun onToolBarSearch() {}
    override fun onDiagItemClick(title: String?, btn: String?) {
    }

    override fun onTouch(title: String?, cmd: String?, event: Int) {
    }

    /**
     * Both short toast overloads go through safeRunMain, unlike the long toast overloads below,
     * which run at any time.
     */
    fun showShortToast(msg: String) {
        safeRunMain { ToastUtil.show(requireActivity(), msg) }
    }

    fun showShortToast(res: Int) {
        safeRunMain { ToastUtil.show(requireActivity(), getString(res)) }
    }

    fun showLongToast(msg: String) {
        ToastUtil.showLong(msg)
    }

    fun showLongToast(res: Int) {
        ToastUtil.showLong(getString(res))
    }

    /**
     * Posts the block to the main thread through runMain only while safeRunEnable is true;
     * otherwise the block is dropped silently and never queued for later.
     */
    fun safeRunMain(block: () -> Unit) {
        if (safeRunEnable) {
            runMain(block)
        }
    }

    /**
     * Resolves the scene through the Router path; when no scene is found, nothing is pushed.
     */
    fun pushScene(path: String) {
        val toScene = Router.with(path).navigateScene()
        if (toScene != null) {
            safeRunMain { requireNavigationScene().push(toScene) }
        }
    }

    /**
     * The bundle becomes the target scene's arguments before it is pushed.
     */
    fun pushScene(path: String, bundle: Bundle) {
        val toScene = Router.with(path).navigateScene()
        if (toScene != null) {
            toScene.arguments = bundle
            safeRunMain { requireNavigationScene().push(toScene) }
        }
    }

    protected fun pushScene(clazz: Class<out Scene>, bundle: Bundle) {
        safeRunMain { requireNavigationScene().push(clazz, bundle) }
    }

    fun pushScene(clazz: Class<out Scene>, bundle: Bundle, pushOptions: PushOptions) {
        safeRunMain { requireNavigationScene().push(clazz, bundle, pushOptions) }
    }

    fun pushScene(scene: Scene) {
        safeRunMain { requireNavigationScene().push(scene) }
    }

    protected fun pushScene(toSceneClazz: Class<out Scene>) {
        safeRunMain { requireNavigationScene().push(toSceneClazz) }
    }

    fun pop() {
        safeRunMain { requireNavigationScene().pop() }
    }

    /**
     * Casts the host activity to BaseSceneActivity, so this throws ClassCastException under any
     * other activity; a null controller leaves the status bar unchanged.
     */
    fun setAppearanceLightStatusBars(needDarkText: Boolean) {
        val insertControllerCompat =
            (requireActivity() as BaseSceneActivity).viewFitUtil.insertControllerCompat
        insertControllerCompat?.setAppearanceLightStatusBars(needDarkText)
    }


    /**
     * Sets the navigation bar color and uses the same flag for the light navigation bar
     * appearance; it needs a BaseSceneActivity host, like setAppearanceLightStatusBars.
     */
    fun setNavigatorBarColor(@ColorRes colorRes: Int, lightStatusBars: Boolean) {
        val activity = requireActivity() as BaseSceneActivity
        Companion.setNavigatorBarColor(activity, activity.window, colorRes, lightStatusBars)
        val insertControllerCompat = activity.viewFitUtil.insertControllerCompat
        insertControllerCompat?.isAppearanceLightNavigationBars = lightStatusBars
    }

    fun setNavigatorBarColor(@ColorRes colorRes: Int) {
        setNavigatorBarColor(colorRes, false)
    }

    /**
     * Unlike the overloads above, this one does not cast the activity, and it applies
     * bg_color_333333 with dark icons.
     */
    fun setDefaultNavigatorBarColor() {
        val activity = requireActivity()
        Companion.setDefaultNavigatorBarColor(activity, activity.window)
    }

    /**
     * A null or empty url loads nothing, and the view keeps whatever image it already shows.
     */
    fun imgLoader(url: String?, view: ImageView) {
        if (!url.isNullOrEmpty()) {
            val imgLoader: RequestBuilder<Drawable> = Glide
                .with(requireActivity())
                .load(url)
            imgLoader.into(view)
        }
    }

    /**
     * defImage is shown while loading, when the model is null, and when loading fails.
     */
    fun imgLoader(url: String?, view: ImageView, defImage: Int) {
        if (!url.isNullOrEmpty()) {
            val imgLoader: RequestBuilder<Drawable> = Glide
                .with(requireActivity())
                .load(url)
            var requestOptions = RequestOptions()
            requestOptions = requestOptions.placeholder(defImage)
                .fallback(defImage)
                .error(defImage)
            imgLoader.apply(requestOptions).into(view)
        }
    }

    fun circleImgLoader(url: String?, view: ImageView) {
        if (!url.isNullOrEmpty()) {
            val imgLoader: RequestBuilder<Drawable> = Glide
                .with(requireActivity())
                .load(url)
            imgLoader.apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(view)
        }
    }

    /**
     * The Int and Drawable overloads do no null check and pass the value straight to Glide.
     */
    fun circleImgLoader(url: Int?, view: ImageView) {
        val imgLoader: RequestBuilder<Drawable> = Glide
            .with(requireActivity())
            .load(url)
        imgLoader.apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }

    fun circleImgLoader(url: Drawable?, view: ImageView) {
        val imgLoader: RequestBuilder<Drawable> = Glide
            .with(requireActivity())
            .load(url)
        imgLoader.apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }

    fun roundedCornersImgLoader(url: Drawable?, view: ImageView, radius: Int) {
        val imgLoader: RequestBuilder<Drawable> = Glide
            .with(requireActivity())
            .load(url)
        imgLoader.apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .into(view)
    }

    fun roundedCornersImgLoader(url: Int?, view: ImageView, radius: Int) {
        val imgLoader: RequestBuilder<Drawable> = Glide
            .with(requireActivity())
            .load(url)
        imgLoader.apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .into(view)
    }

    /**
     * Applies the circle crop and defImage in one set of options; a null or empty url skips the
     * load entirely.
     */
    fun circleImgLoader(url: String?, view: ImageView, defImage: Int) {
        if (!url.isNullOrEmpty()) {
            val imgLoader: RequestBuilder<Drawable> = Glide
                .with(requireActivity())
                .load(url)
            var requestOptions = RequestOptions()
            requestOptions = requestOptions.transform(CircleCrop()).
                    placeholder(defImage)
                    .fallback(defImage)
                    .error(defImage)
            imgLoader.apply(requestOptions).into(view)
        }
    }

    fun roundedImgLoader(url: String?, view: ImageView) {
        if (!url.isNullOrEmpty()) {
            val imgLoader: RequestBuilder<Drawable> = Glide
                .with(requireActivity())
                .load(url)
            var requestOptions = RequestOptions()
            // Uses an 8 dp corner radius converted to pixels for the current screen, with one
            // default drawable as placeholder, fallback and error image.
            requestOptions = requestOptions.transform(RoundedCorners(AutoSizeUtils.dp2px(requireActivity(), 8f)))
                .placeholder(com.belrelix.common_res_module.R.drawable.bg_def_ad)
                .fallback(com.belrelix.common_res_module.R.drawable.bg_def_ad)
                .error(com.belrelix.common_res_module.R.drawable.bg_def_ad)
            imgLoader.apply(requestOptions).into(view)
        }
    }

    /**
     * Shows the popup with drag turned off and XPopup's default dismiss behaviour.
     */
    fun showXpopup(wheelDialog: BasePopupView) {
        XPopup.Builder(requireActivity()).enableDrag(false)
            .asCustom(wheelDialog).show()
    }

    /**
     * One flag controls dismissal both by the back key and by a touch outside.
     */
    fun showXpopup(basePopupView: BasePopupView, isDissmiss: Boolean) {
        XPopup.Builder(requireActivity()).enableDrag(false)
            .dismissOnBackPressed(isDissmiss)
            .dismissOnTouchOutside(isDissmiss)
            .asCustom(basePopupView).show()
    }

    /**
     * The first flag controls dismissal by the back key and the second controls dismissal by a
     * touch outside.
     */
    fun showXpopup(DefCarDialog: BasePopupView, isDissmiss1: Boolean, isDissmiss2: Boolean) {
        XPopup.Builder(requireActivity()).enableDrag(false)
            .dismissOnBackPressed(isDissmiss1)
            .dismissOnTouchOutside(isDissmiss2)
            .asCustom(DefCarDialog).show()
    }

    /**
     * Posts to the default EventBus, which also reaches onAlarmChangeEvent in every registered
     * scene when an AlarmChangeEvent is posted.
     */
    fun postEvent(eventBean: Any) {
        EventBus.getDefault().post(eventBean)
    }

    /**
     * When params is passed, the sn, downloadVer and userID keys are written into the caller's own
     * bundle; userID is added only when IS_LOGIN is stored as true.
     */
    open fun logEvent(keyEvent: String, params: Bundle? = null) {
        val bundle = params ?: Bundle()
        bundle.putString("sn", LinkManager.getLetterSn())
        bundle.putString("downloadVer", LinkManager.getDownloadVer())
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            bundle.putString("userID", SPUtils.getInstance().getString("user_id"))
        }
        firebaseAnalytics.logEvent(keyEvent, bundle)
    }

    companion object {
        /**
         * Resolves the color resource with context.getColor before handing it to StatusBarUtil
         * along with the light-icon flag.
         */
        fun setNavigatorBarColor(
            context: Context,
            window: Window,
            @ColorRes colorRes: Int,
            lightStatusBars: Boolean
        ) {
            StatusBarUtil.setNavigatorbarColor(
                context,
                window,
                context.getColor(colorRes),
                lightStatusBars
            )
        }

        fun setDefaultNavigatorBarColor(context: Context, window: Window) {
            setNavigatorBarColor(context, window, com.evtavo.baseres.R.color.bg_color_333333, false)
        }
    }
}
