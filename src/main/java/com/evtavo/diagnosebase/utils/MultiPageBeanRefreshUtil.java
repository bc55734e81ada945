/*
 * Builds and refreshes the Android views for diagnostic multi-page components, picking a layout
 * and its wiring in refresh from the bean's component type code. The resulting view is stored on
 * the bean's compView, so later refresh calls mostly reuse it and only reapply the bean's data.
 * Input flows back into the same bean: text watchers write content, slider and checkbox listeners
 * write values, button touches set click status, and test-plan drawer picks set the chosen
 * command. Text styling comes from a bit mask decoded by setContentAndAttr. The nested adapters
 * draw scaled table rows and test-plan groups whose children are fault-code lists. A shared
 * instance is created lazily and keeps the Context of its first caller.
 */
package com.evtavo.diagnosebase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cnlaunch.diagnosemodule.bean.BasicSystemStatusBean;
import com.cnlaunch.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean;
import com.cnlaunch.diagnosemodule.bean.MultiPageCompData.BasicTestPlanBean;
import com.cnlaunch.mycar.jni.FileUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.evtavo.diagnosebase.DiagnoseCreate;
import com.evtavo.diagnosebase.basic.IReLoginResultCallback;
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest;
import com.evtavo.diagnosebase.view.InputDropdownEditText;
import com.evtavo.diagnosebase.view.ProcessNodeView;
import com.evtavo.diagnosebase.view.ProgressbarGraduation;
import com.evtavo.tt.diagnosebases.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Multi-page Bean Refresh Utility
 */
public class MultiPageBeanRefreshUtil {

    /**
     * Shared instance made by the first getInstance call. It keeps that call's Context, and
     * contexts passed to later calls are ignored.
     */
    public static MultiPageBeanRefreshUtil instance;
    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * Set through setEditFocusChangeListener and attached only to hex or VIN input boxes in
     * refresh. If it was never set, null is attached.
     */
    private View.OnFocusChangeListener editFocusChangeListener;

    /**
     * Object exposed to page JavaScript in HTML components. It has to be set before a type 10 bean
     * is refreshed for that refresh to register it.
     */
    private Object javescriptHandleObject;

    /**
     * Public, so callers may also build separate instances outside the shared one. The inflater is
     * bound to the same context as mContext.
     */
    public MultiPageBeanRefreshUtil(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Lazy and unsynchronized; once the instance exists, the context argument has no effect.
     */
    public static MultiPageBeanRefreshUtil getInstance(Context context) {
        if (null == instance) {
            instance = new MultiPageBeanRefreshUtil(context);
        }
        return instance;
    }

    /**
     * Creates or refreshes the view of a multi-page component according to its type
     *
     * @param bean  Subcomponent
     * @param width Width information
     * @param hight Hight information
     * @return the component's view
     */
    public View refresh(BasicPageCompBean bean, int width, int hight, ArrayList<Integer> arrayListId, HashMap<Integer, BasicPageCompBean> hashMapId) {
        // Each case either inflates its view once (when compView is null) and reapplies the bean's
        // data on every call, or, for containers and trees, builds a fresh view each time. A type
        // code matching no case returns whatever compView already holds, which may be null.
        BasicPageCompBean subBean;
        ArrayList<Integer> dataList;
        switch (bean.getCompType()) {
            case 1:// Container

                // A container always gets a new LinearLayout, so its process nodes are rebuilt
                // from scratch on every refresh.
                bean.compView = new LinearLayout(mContext);
                LinearLayout.LayoutParams layoutParams = null;

                // The masked attribute shifted right by five must equal 1 for vertical. A vertical
                // container gives its children full width and wrapped height; a horizontal one
                // gives wrapped width and full height.
                if (1 == (bean.getCompAttributes() & BasicPageCompBean.STDD_COMPCOMB_VER) >> 5) {
                    ((LinearLayout) bean.compView).setOrientation(LinearLayout.VERTICAL);
                    layoutParams = new LinearLayout.LayoutParams(//
                            LinearLayout.LayoutParams.MATCH_PARENT, //
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    ((LinearLayout) bean.compView).setOrientation(LinearLayout.HORIZONTAL);
                    layoutParams = new LinearLayout.LayoutParams(//
                            LinearLayout.LayoutParams.WRAP_CONTENT, //
                            LinearLayout.LayoutParams.MATCH_PARENT);
                }

                // This single params object is passed to every addView below. The width or height
                // assigned inside the loop therefore changes it for all nodes, not just the
                // current one.
                layoutParams.weight = 1;

                // Select only the subcomponents of the type container from all the subcomponents
                dataList = new ArrayList<>();
                // Keeps only ids whose bean exists and is itself a container (type 1). Ids of
                // other types or with no entry in hashMapId are skipped, so they never appear in
                // this row of nodes.
                for (int i = 0; i < arrayListId.size(); i++) {
                    subBean = hashMapId.get(arrayListId.get(i));
                    if (null != subBean && subBean.getCompType() == 1) {
                        dataList.add(arrayListId.get(i));
                    }
                }

                // Create each container sub-component
                for (int i = 0; i < dataList.size(); i++) {
                    subBean = hashMapId.get(dataList.get(i));
                    if (null != subBean) {

                        // The first node is STRONGER, the last is WEAKER and any between are NONE.
                        // For example, three nodes give STRONGER, NONE, WEAKER. A single node is
                        // only STRONGER because i == 0 is tested first.
                        int position = ProcessNodeView.NONE;
                        if (0 == i) {
                            position = ProcessNodeView.STRONGER;
                        } else if (i == dataList.size() - 1) {
                            position = ProcessNodeView.WEAKER;
                        }

                        // Line style, color, direction
                        int style = 8;
                        int color = 0;
                        int Direction = 0;
                        // The disabled test runs before the enabled one, so a bean with both bits
                        // set gets the green colour with style 8, not 16.
                        if (1 == (subBean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) >> 1)// disabled
                        {
                            color = Color.parseColor("#ff1eaf55");
                        } else if (1 == (subBean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_ENABLE))// enable
                        {
                            color = Color.parseColor("#ff1eaf55");
                            style = 16;
                        } else// grey
                        {
                            color = Color.parseColor("#ffb5b5b5");
                        }

                        RelativeLayout layout = null;
                        // Direction follows each sub-bean's own vertical bit, not the parent's. A
                        // vertical sub-bean uses the proc_node_horizontal layout and pins the
                        // shared params width to the passed width. Otherwise it uses the
                        // proc_node_vertical layout and pins the height to hight.
                        if (1 == (subBean.getCompAttributes() & BasicPageCompBean.STDD_COMPCOMB_VER) >> 5) {
                            Direction = ProcessNodeView.VERTICAL;
                            layout = (RelativeLayout) inflater.inflate(R.layout.diag_layout_multipage_proc_node_horizontal, null);
                            layoutParams.width = width;
                        } else {
                            Direction = ProcessNodeView.HORIZONTAL;
                            layout = (RelativeLayout) inflater.inflate(R.layout.diag_layout_multipage_proc_node_vertical, null);
                            layoutParams.height = hight;
                        }

                        // Both node layouts must contain R.id.node and R.id.content, or the casts
                        // and calls below fail.
                        ProcessNodeView node = (ProcessNodeView) layout.findViewById(R.id.node);
                        node.setParams(position, style, color, Direction);

                        TextView textView = (TextView) layout.findViewById(R.id.content);
                        setContentAndAttr(mContext, textView, subBean.getContent(), subBean.getTextAttributes());

                        ((LinearLayout) bean.compView).addView(layout, layoutParams);
                    }
                }

                break;
            case 2:// Static control
                // Inflated once; later refreshes only rewire the listener and reapply text and
                // attributes to the same view.
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_static, null);
                }
                // Create a scrollable text box and set the scroll listener
                ((TextView) bean.compView.findViewById(R.id.content)).setMovementMethod(new ScrollingMovementMethod());
                // While a finger is down or moving, the parent is asked not to intercept, so the
                // text scrolls inside a scrolling parent. On ACTION_UP interception is allowed
                // again. Returning false lets the TextView keep handling the event for scrolling.
                bean.compView.findViewById(R.id.content).setOnTouchListener((view, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                });
                setContentAndAttr(mContext, ((TextView) bean.compView.findViewById(R.id.content)), bean.getContent(), bean.getTextAttributes());
                break;
            case 3:// button
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_btn, null);
                }
                // The layout's content view must be a Button for this cast.
                Button button = (Button) bean.compView.findViewById(R.id.content);
                // Disables the button only when every bit of the DISABL mask is set. This branch
                // never enables it again.
                if ((bean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) == BasicPageCompBean.STDD_COMPATTR_DISABL) {
                    ((Button) button).setEnabled(false);
                }
                setContentAndAttr(mContext, ((TextView) bean.compView.findViewById(R.id.content)), bean.getContent(), bean.getTextAttributes());
                // ACTION_DOWN sets click status 1. ACTION_UP resets it to 0 only for push-type
                // buttons (the PUSH bit shifted right by three equals 1), so other buttons stay at
                // 1. Other actions such as MOVE change nothing. Returning false keeps the button's
                // normal press handling.
                button.setOnTouchListener((view, event) -> {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        bean.setBtnClickStatus(1);
                    } else {
                        if (MotionEvent.ACTION_UP == event.getAction()) {
                            if ((bean.getCompAttributes() & BasicPageCompBean.STDD_COMPBUTT_PUSH) >> 3 == 1) {
                                bean.setBtnClickStatus(0);
                            }
                        }
                    }

                    return false;
                });
                break;
            case 4:// input box
                // Records whether the view was just inflated, so the text watcher is attached only
                // once; a watcher added on every refresh would stack.
                boolean newInput = null == bean.compView;
                if (newInput) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_input, null);
                }
                ((TextView) bean.compView.findViewById(R.id.title)).setText(bean.getTitle());
                EditText editText = (EditText) bean.compView.findViewById(R.id.content);
                // On the first refresh the text is set before the watcher exists, so it is not
                // echoed. On later refreshes this setText fires the existing watcher, which writes
                // the same content back into the bean.
                setContentAndAttr(mContext, ((EditText) editText), bean.getContent(), bean.getTextAttributes());
                // Decimal keys switch to a numeric keyboard. Hex and VIN keys tag the field with
                // the key attribute and attach the shared focus listener. Any other key attribute
                // leaves the input type from the layout.
                if (bean.getKeyAttributes() == BasicPageCompBean.STDD_COMPKEY_DEC) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (bean.getKeyAttributes() == BasicPageCompBean.STDD_COMPKEY_HEX || bean.getKeyAttributes() == BasicPageCompBean.STDD_COMPKEY_VIN) {
                    editText.setTag(bean.getKeyAttributes());
                    editText.setOnFocusChangeListener(editFocusChangeListener);
                }
                if (newInput) {
                    editText.addTextChangedListener(new MyTextWatcher(bean));
                }
                break;
            case 5: // Combo box
                // Same once-only watcher pattern as the input box.
                boolean newComb = null == bean.compView;
                if (newComb) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_comb, null);
                }
                ((TextView) bean.compView.findViewById(R.id.title)).setText(bean.getTitle());
                InputDropdownEditText textViewComb = (InputDropdownEditText) bean.compView.findViewById(R.id.content);
                setContentAndAttr(mContext, textViewComb, bean.getContent(), bean.getTextAttributes());
                // The dropdown options come from the bean's arrCombInput list on every refresh.
                textViewComb.setList(bean.getArrCombInput());
                // For a disabled combo box only the background turns grey; the control is still
                // enabled below.
                if ((bean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) == BasicPageCompBean.STDD_COMPATTR_DISABL) {
                    textViewComb.setBackgroundColor(0xff9d9d9d);
                }
                // The box stays enabled but cannot take focus, clicks or typing, since its key
                // listener is removed. Its text still changes through setText, and the watcher
                // copies each change into the bean.
                textViewComb.setEnabled(true);
                textViewComb.setFocusableInTouchMode(false);
                textViewComb.setKeyListener(null);
                textViewComb.setClickable(false);
                textViewComb.setFocusable(false);
                textViewComb.setMovementMethod(ScrollingMovementMethod.getInstance());
                if (newComb) {
                    // Attached once, only on first inflation, so refreshes do not add duplicate
                    // watchers.
                    textViewComb.addTextChangedListener(new MyTextWatcher(bean));
                }
                break;
            case 6: // slider
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_slip, null);
                }
                // The title view shows the current value divided by sliderTimes.
                final TextView currentValue = ((TextView) bean.compView.findViewById(R.id.title));
                final SeekBar seek_bar = ((SeekBar) bean.compView.findViewById(R.id.seek_bar));

                ((ImageView) bean.compView.findViewById(R.id.del)).setOnClickListener(view -> {
                    // Steps down by sliderStep and clamps at sliderMin, then maps the value to a
                    // 0–100 progress. Example: min 0, max 200, step 10, value 50 gives 40,
                    // progress 100*40/200 = 20, times 10 shows "4.0".
                    int value = bean.getSliderValue() - bean.getSliderStep();
                    if (value < bean.getSliderMin()) {
                        value = bean.getSliderMin();
                    }
                    bean.setSliderValue(value);
                    // Skips the progress update when min equals max, which would otherwise divide
                    // by zero.
                    if (bean.getSliderMax() - bean.getSliderMin() != 0) {
                        seek_bar.setProgress(100 * (bean.getSliderValue() - bean.getSliderMin()) / (bean.getSliderMax() - bean.getSliderMin()));
                    }
                    // Division is in double, so sliderTimes 4 and value 10 show "2.5". A zero
                    // sliderTimes prints Infinity or NaN instead of throwing.
                    currentValue.setText("" + ((double) value / (double) bean.getSliderTimes()));
                });

                ((ImageView) bean.compView.findViewById(R.id.add)).setOnClickListener(view -> {
                    // Steps up by sliderStep and clamps at sliderMax. Example: min 0, max 200,
                    // step 10, value 195 gives 205, clamped to 200, progress 100.
                    int value = bean.getSliderValue() + bean.getSliderStep();
                    if (value > bean.getSliderMax()) {
                        value = bean.getSliderMax();
                    }
                    bean.setSliderValue(value);
                    if (bean.getSliderMax() - bean.getSliderMin() != 0) {
                        seek_bar.setProgress(100 * (bean.getSliderValue() - bean.getSliderMin()) / (bean.getSliderMax() - bean.getSliderMin()));
                    }

                    currentValue.setText("" + ((double) value / (double) bean.getSliderTimes()));
                });

                // Initial sync from the bean. On the first refresh the seek listener is not
                // attached yet, so this setProgress does not write back to the bean. Equal min and
                // max force progress 0.
                if (bean.getSliderMax() - bean.getSliderMin() != 0) {
                    seek_bar.setProgress(100 * (bean.getSliderValue() - bean.getSliderMin()) / (bean.getSliderMax() - bean.getSliderMin()));
                } else {
                    seek_bar.setProgress(0);
                }
                // Shows the stored value even when min equals max and the bar is pinned at 0.
                currentValue.setText("" + ((double) bean.getSliderValue() / (double) bean.getSliderTimes()));
                seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int pro, boolean isTouch) {
                        // Reverse of the progress mapping, with integer division truncating.
                        // Example: min 0, max 200, pro 25 gives 0 + 25*200/100 = 50; with min 10,
                        // max 13 and pro 50, it gives 10 + 150/100 = 11.
                        int value = bean.getSliderMin() + (pro * (bean.getSliderMax() - bean.getSliderMin())) / 100;
                        bean.setSliderValue(value);
                        currentValue.setText("" + ((double) value / (double) bean.getSliderTimes()));

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                break;
            case 7: // list
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_list, null);
                }
                // The adapter is created only the first time the ListView is seen. Later refreshes
                // only call notifyDataSetChanged on it, so it keeps the list references it took
                // from the bean at creation.
                ListView listview = (ListView) bean.compView.findViewById(R.id.list);
                if (null == listview.getAdapter()) {
                    ScaleListViewAdapter adapter = new ScaleListViewAdapter(mContext, width, bean);
                    listview.setAdapter(adapter);
                    // Runs on every touch event, so the list keeps the gesture and scrolls inside
                    // a scrolling parent. Returning false leaves normal list handling intact.
                    listview.setOnTouchListener((view, event) -> {
                        listview.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    });
                    // Only the highlight changes; setCurrentSelectedItem ignores position 0, and
                    // the selection is not written into the bean.
                    listview.setOnItemClickListener((adapterView, view, position, l) -> {
                        adapter.setCurrentSelectedItem(position);
                        adapter.notifyDataSetChanged();
                    });
                } else {
                    ((ScaleListViewAdapter) listview.getAdapter()).notifyDataSetChanged();
                }
                break;
            case 8: // check box
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_checkbox, null);

                }
                // The checkbox label is the bean's title, styled with the same text attributes.
                setContentAndAttr(mContext, ((TextView) bean.compView.findViewById(R.id.title)), bean.getTitle(), bean.getTextAttributes());

                CheckBox checkbox = (CheckBox) bean.compView.findViewById(R.id.checkbox);
                if ((bean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) == BasicPageCompBean.STDD_COMPATTR_DISABL) {
                    checkbox.setEnabled(false);
                }

                // Installed before the initial setChecked below, so the default selection on first
                // render is also written into the bean through this listener.
                checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    bean.setCombChecked(isChecked);
                });

                // ifCombCheckInit makes the SEL attribute a first-render default only. After that,
                // each refresh restores the state stored in the bean.
                if (bean.getIfCombCheckInit()) {
                    checkbox.setChecked(bean.isCombChecked());

                } else {
                    bean.setIfCombCheckInit(true);
                    // Select when the check attribute is set
                    if (1 == (bean.getCompAttributes() & BasicPageCompBean.STDD_COMPCHK_SEL) >> 6) {
                        checkbox.setChecked(true);
                    }
                }

                break;
            case 9: // picture
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_pic, null);

                }
                // The content is a file path. BitmapFactory.decodeFile returns null when the file
                // cannot be decoded, which clears the ImageView.
                Bitmap bitmap = BitmapFactory.decodeFile(bean.getContent());
                ((ImageView) bean.compView.findViewById(R.id.content)).setImageBitmap(bitmap);
                break;
            case 10: // html
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_html, null);
                }

                // The layout must contain both the WebView and the loading label; the label
                // doubles as the retry button.
                final WebView webView = (WebView) bean.compView.findViewById(R.id.webview);
                final TextView textviewLoading = (TextView) bean.compView.findViewById(R.id.loading_html);
                // Text is zoomed to 150% and JavaScript is enabled. File access is allowed, but
                // file URLs may not reach other files or other origins.
                webView.getSettings().setTextZoom(150);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setJavaScriptEnabled(true);
                // Registers the current javescriptHandleObject; a later setJavescriptHandleObject
                // does not affect WebViews already set up.
                webView.addJavascriptInterface(javescriptHandleObject, "Yuanzheng");
                webView.clearFormData();
                // The bold bit is reused here to turn on pinch zoom.
                if (1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPFONT_BOLD)) {
                    // 开启缩放
                    webView.getSettings().setBuiltInZoomControls(true);
                    // 设置不显示缩放按钮
                    webView.getSettings().setDisplayZoomControls(false);
                }
                // The underline or italic bit selects remote mode, where content is a file name
                // fetched through a signed download URL. Otherwise the HTML_FILE bit (shifted
                // right by seven) means content is a local file path. Failing both, content is
                // HTML markup.
                if (1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPFONT_UNDL) >> 1 || 1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPFONT_ITAL) >> 2) {
                    // 0: load url, 1: loading, 2: loaded, 3: failed
                    final Handler hander = new Handler(Looper.myLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case 0: {
                                    webView.loadUrl((String) msg.obj);
                                    break;
                                }
                                case 1: {
                                    webView.setVisibility(View.GONE);
                                    textviewLoading.setText(R.string.diag_common_loading_tips);
                                    textviewLoading.setVisibility(View.VISIBLE);
                                    textviewLoading.setClickable(false);
                                    break;
                                }
                                case 2: {
                                    webView.setVisibility(View.VISIBLE);
                                    textviewLoading.setVisibility(View.GONE);
                                    textviewLoading.setClickable(false);

                                    break;
                                }
                                case 3: {
                                    webView.setVisibility(View.GONE);
                                    // The failure text depends on connectivity at the moment of
                                    // the error, which lets the retry click below match either
                                    // string.
                                    if (!CommonUtils.isNetworkConnected(mContext)) {
                                        textviewLoading.setText(R.string.diag_common_network_unavailable);
                                    } else {
                                        textviewLoading.setText(R.string.diag_web_fail);
                                    }
                                    textviewLoading.setVisibility(View.VISIBLE);
                                    textviewLoading.setClickable(true);
                                    break;
                                }
                            }
                        }
                    };

                    // Retries only when the label shows one of the two failure texts. While
                    // loading, the label is set non-clickable in any case.
                    textviewLoading.setOnClickListener(v -> {
                        if (textviewLoading.getText().equals(mContext.getResources().getString(R.string.diag_web_fail)) || textviewLoading.getText().equals(mContext.getResources().getString(R.string.diag_common_network_unavailable))) {
                            loadUrl(hander, bean);

                        }
                    });

                    // Start of a page shows the loading label, finish shows the page, and each
                    // error callback sends code 3 to show the failure label.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            Message message = hander.obtainMessage(1);
                            message.sendToTarget();
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            Message message = hander.obtainMessage(2);
                            message.sendToTarget();
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            Message message = hander.obtainMessage(3);
                            message.sendToTarget();
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handlers, SslError error) {
                            // The default WebViewClient handling cancels the load on an SSL error;
                            // the failure label is then shown.
                            super.onReceivedSslError(view, handlers, error);
                            Message message = hander.obtainMessage(3);
                            message.sendToTarget();
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            Message message = hander.obtainMessage(3);
                            message.sendToTarget();
                        }


                    });

                    // Starts the first load at once; later loads happen only through the retry
                    // click.
                    loadUrl(hander, bean);


                } else if (1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPHTML_FILE) >> 7) {
                    // 加载html文件
                    webView.loadUrl("file://" + bean.getContent());
                } else {
                    String content = bean.getContent();
                    String htmlHead = "<head><meta charset=\"utf-8\"></head>";
                    content = htmlHead + content;
                    // 将内容保存到本地文件
                    String timeFormat = "yyyyMMddHHmmssSSS";
                    String timeStamp = new SimpleDateFormat(timeFormat).format(new Date(System.currentTimeMillis()));
                    String fileName = timeStamp + ".html";
                    String path = DiagPathKt.getDtcTempPath(DiagPathKt.getProjectPath(0), "multi", false) + fileName;
                    if (FileUtils.saveFile(content, path)) {
                        // 加载html本地文件
                        webView.loadUrl("file://" + path);
                    } else {
                        // 加载内容
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                }
                break;
            case 11: // tree
                // A tree is built only when the parent-to-child map has a root key 0. Otherwise
                // compView is left as it was, possibly null. Each successful refresh replaces the
                // view with a newly built tree.
                if (bean.getMapFather2Child().size() > 0 && bean.getMapFather2Child().containsKey(0)) {
                    MultiTreesUtil treeUtil = new MultiTreesUtil();
                    treeUtil.init(mContext, bean);

                    treeUtil.refresh();
                    bean.compView = treeUtil.getView();
                }
                break;
            case 12: // progress bar
                // With the vertical bit the component becomes a round progress bar with text;
                // otherwise it is a graduated line bar.
                if (1 == (bean.getCompAttributes() & BasicPageCompBean.STDD_COMPCOMB_VER) >> 5) {
                    if (null == bean.compView) {
                        bean.compView = inflater.inflate(R.layout.diag_layout_multipage_progressbar_round, null);
                    }
                    setContentAndAttr(mContext, ((TextView) bean.compView.findViewById(R.id.content)), bean.getContent(), bean.getTextAttributes());

                    ProgressBar roundProgressbar = (ProgressBar) bean.compView.findViewById(R.id.round_progress);

                    TextView contTextView = (TextView) bean.compView.findViewById(R.id.content);
                    getTextViewHeight(contTextView, bean.getContent(), width);

                    // The round bar's maximum comes from its layout, since no range is set here.
                    roundProgressbar.setProgress(bean.getValueProgressBar());

                } else {
                    if (null == bean.compView) {
                        bean.compView = inflater.inflate(R.layout.diag_layout_multipage_progressbar_line, null);
                    }

                    ProgressbarGraduation progressBar = (ProgressbarGraduation) bean.compView.findViewById(R.id.progressbar);
                    // The line bar uses a fixed 0–100 range with no labels, so getValueProgressBar
                    // is read as a percentage; 45 fills 45%.
                    progressBar.setProgressMax(100);
                    progressBar.setProgressMin(0);
                    progressBar.setLabelCount(0);
                    progressBar.setLabelTextSize(26);
                    progressBar.setProgress(bean.getValueProgressBar());
                    progressBar.setTextIsDisplayable(true);
                    setContentAndAttr(mContext, ((TextView) bean.compView.findViewById(R.id.content)), bean.getContent(), bean.getTextAttributes());
                }

                break;
            case 13: // 综合多个测试动作
                // Without a test plan, nothing is built and any earlier compView is returned
                // unchanged.
                if (bean.getTestPlanBean() == null) {
                    break;
                }
                if (null == bean.compView) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_cplan, null);
                }

                // A new adapter is made on every refresh, so the groups always reflect the test
                // plan's current rows and columns.
                MultiPageExpandableListAdapter expandableAdapter = new MultiPageExpandableListAdapter(mContext, width, bean.getTestPlanBean());
                ExpandableListView expandableListView = (ExpandableListView) bean.compView.findViewById(R.id.list);
                final ListView treeviewlist = (ListView) bean.compView.findViewById(R.id.option_list);
                // The drawer list has one column that takes 100% of its width.
                ArrayList<Integer> columsScale2 = new ArrayList<Integer>();
                columsScale2.add(100);
                // The root of the cplan layout must be a DrawerLayout, or this cast fails.
                DrawerLayout drawerlayout = (DrawerLayout) bean.compView;
                drawerlayout.setScrimColor(0x33000000);

                expandableListView.setAdapter(expandableAdapter);
                expandableListView.setOnTouchListener((view, event) -> {
                    expandableListView.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                });
                // Group 0 is the title row, and returning false leaves it to default handling. For
                // other groups the plan item index is groupPosition - 1, so a click on group 3
                // selects item 2 and lists that item's button titles in the end drawer. Returning
                // true consumes the click, so a row tap never expands or collapses; expansion goes
                // through the indicator click in getGroupView.
                expandableListView.setOnGroupClickListener((parent, v, groupPosition, l) -> {

                    if (groupPosition != 0) {
                        bean.getTestPlanBean().setCurrentTestPlanSelectItem(groupPosition - 1);
                    } else {
                        return false;
                    }
                    drawerlayout.openDrawer(Gravity.END);
                    int size = bean.getTestPlanBean().getArrItemBtn().get(groupPosition - 1).size();
                    ArrayList<ArrayList<String>> itemContent2 = new ArrayList<ArrayList<String>>();
                    for (int i = 0; i < size; i++) {
                        String itname = bean.getTestPlanBean().getArrItemBtn().get(groupPosition - 1).get(i).getTitle();
                        ArrayList<String> its = new ArrayList<String>();
                        its.add(itname);
                        itemContent2.add(its);
                    }
                    expandableAdapter.setSelectedItem(groupPosition);
                    expandableAdapter.notifyDataSetChanged();
                    // This adapter has no titles, so drawer positions map straight onto
                    // itemContent2. Its width is 200dp converted to pixels.
                    ScaleListViewAdapter adapter = new ScaleListViewAdapter(mContext, SmartUtil.dp2px(200f), 1, columsScale2);
                    treeviewlist.setAdapter(adapter);
                    adapter.setData(itemContent2);
                    adapter.notifyDataSetChanged();
                    return true;
                });
                // Closes the drawer and stores, as an int, the command of the tapped button of the
                // currently selected plan item. A command that is not a decimal integer throws
                // NumberFormatException.
                treeviewlist.setOnItemClickListener((adapterView, view, index, l) -> {
                    drawerlayout.closeDrawer(Gravity.END);
                    bean.setTestPlanRetDiagBtnSN(Integer.parseInt(bean.getTestPlanBean().getArrItemBtn().get(bean.getTestPlanBean().getCurrentTestPlanSelectItem()).get(index).getCommand()));
                });
                // Keeps drag gestures inside the drawer list so it can scroll within scrolling
                // parents.
                treeviewlist.setOnTouchListener((view, event) -> {
                    treeviewlist.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                });
                break;
        }
        // Returns null for types that never set compView, for example a tree without a root entry
        // on first refresh.
        return bean.compView;
    }

    /**
     * Set the attributes of the control
     *
     * @param context    Context
     * @param textView   Text box control
     * @param content    content
     * @param textAttr   Properties
     */
    public static void setContentAndAttr(Context context, TextView textView, String content, int textAttr) {
        // Each set bit only adds styling; nothing is cleared here, so a reused view keeps earlier
        // bold, underline or colour after the bit goes. Later checks override earlier ones: italic
        // re-sets the typeface (BOLD_ITALIC when bold is also set), left gravity overrides centre,
        // and blue overrides red.
        textView.setText(content);

        if (1 == (BasicPageCompBean.STDD_COMPFONT_BOLD & textAttr)) {

            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (1 == (BasicPageCompBean.STDD_COMPFONT_UNDL & textAttr) >> 1) {
            TextPaint paint = textView.getPaint();
            paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG); // Underline
        }

        if (1 == (BasicPageCompBean.STDD_COMPFONT_ITAL & textAttr) >> 2) {
            textView.setTypeface(null, 1 == (BasicPageCompBean.STDD_COMPFONT_BOLD & textAttr) ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
        }

        if (1 == (BasicPageCompBean.STDD_COMPFONT_CENT & textAttr) >> 3) {
            textView.setGravity(Gravity.CENTER);
        }

        if (1 == (BasicPageCompBean.STDD_COMPFONT_LEFT & textAttr) >> 4) {
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        if (1 == (BasicPageCompBean.STDD_COMPFONT_RED & textAttr) >> 5) {
            // Red here is a fixed hex shade, while the adapter's private copy uses Color.RED.
            textView.setTextColor(Color.parseColor("#da251d"));

        }

        if (1 == (BasicPageCompBean.STDD_COMPFONT_BLUE & textAttr) >> 6) {
            textView.setTextColor(Color.BLUE);

        }
    }

    /**
     * Must be called before refresh to affect hex or VIN inputs built afterwards; inputs already
     * built keep their old listener until refreshed again.
     */
    public void setEditFocusChangeListener(View.OnFocusChangeListener listener) {
        editFocusChangeListener = listener;
    }

    public Object getJavescriptHandleObject() {
        return javescriptHandleObject;
    }

    /**
     * Read only when an HTML component is refreshed, so set it beforehand.
     */
    public void setJavescriptHandleObject(Object javescriptHandleObject) {

        this.javescriptHandleObject = javescriptHandleObject;

    }

    /**
     * If the saved login_state is not "1", a login dialog is requested first; on success a signed
     * URL is posted as code 0, and on failure code 3 shows the error. When logged in, the URL is
     * posted only if the network is connected, otherwise code 3. If signing throws, the trace is
     * printed and no message is sent, so the label stays as it was.
     */
    private void loadUrl(Handler hander, BasicPageCompBean bean) {
        // 检查登录状态
        if (!"1".equals(SPUtils.getInstance().getString("login_state"))) {
            DiagnoseCreate.INSTANCE.reqLoginDialogInDiagnosing(new IReLoginResultCallback() {
                @Override
                public void loginSuccess(Object o) {
                    try {
                        String temp = getGuardFileUrl(bean.getContent());
                        // A plain Message works the same as obtainMessage; what 0 makes the
                        // handler call loadUrl with obj as the URL.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = temp;
                        hander.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void loginFailure(Object o) {
                    Message message = hander.obtainMessage(3);
                    message.sendToTarget();
                }
            });
        } else {

            // 检查网络连接状态
            if (NetworkUtils.isConnected()) {
                try {
                    String temp = getGuardFileUrl(bean.getContent());
                    Message message = new Message();
                    message.what = 0;
                    message.obj = temp;
                    hander.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Message message = hander.obtainMessage(3);
                message.sendToTarget();
            }
        }
    }

    /**
     * The sign request uses three parameters: the file name from content, the stored real serial
     * number, and the current time in whole seconds, so 12,345,678 ms gives "12345". SignUtils
     * turns the download base URL and these parameters into the final signed URL.
     */
    private String getGuardFileUrl(String content) throws Exception {
        String downloadFileUrl = DiagnoseNetDataRequest.Companion.getDownload_dl_files_url();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("filename", content);
        paramsMap.put("serialNo", SPUtils.getInstance().getString("real_serialNo"));
        paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return SignUtils.getSignUriNew(downloadFileUrl, paramsMap);
    }

    /**
     * Expandable list that measures its whole height, used as the nested child list inside a
     * test-plan row.
     */
    static class CustomExpandableListView extends ExpandableListView {
        public CustomExpandableListView(Context context) {
            super(context);
        }

        public CustomExpandableListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height spec is replaced with AT_MOST of Integer.MAX_VALUE >> 2 (536,870,911,
            // which fits the size bits). The list therefore reports the full height of all its
            // rows instead of scrolling inside a short parent row.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * Table adapter with an optional header row from titles. Each row is a horizontal line of
     * TextViews whose widths are percentages of width.
     */
    static class ScaleListViewAdapter extends BaseAdapter {
        private final Context context;
        private final LayoutInflater inflater;
        private final int width;
        private final int colums;
        private final ArrayList<Integer> titlesScale;

        /**
         * Empty defaults mean the four-argument constructor gives a table with no header and no
         * per-cell attributes.
         */
        private ArrayList<String> titles = new ArrayList<String>();
        private ArrayList<ArrayList<String>> itemTexts = new ArrayList<ArrayList<String>>();
        private ArrayList<ArrayList<Integer>> itemTextAttrs = new ArrayList<ArrayList<Integer>>();

        /**
         * -1 means nothing is highlighted. Only setCurrentSelectedItem changes it, and never to 0.
         */
        private int currentSelectedItem = -1;

        /**
         * Used for the test-plan drawer. Rows arrive later through setData, and titlesScale must
         * hold at least colums entries.
         */
        public ScaleListViewAdapter(Context context, int width, int colums, ArrayList<Integer> titlesScale) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.width = width;
            this.colums = colums;
            this.titlesScale = titlesScale;
        }

        /**
         * Takes its column count, header, scales, cell texts and cell attributes from the bean's
         * list getters.
         */
        public ScaleListViewAdapter(Context context, int width, BasicPageCompBean bean) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.width = width;
            this.colums = bean.getColumsForList();
            this.titles = bean.getArrTitleForList();
            this.titlesScale = bean.getArrTitleScaleForList();
            this.itemTexts = bean.getItemContent();
            this.itemTextAttrs = bean.getItemTextAtt();
        }

        public void setData(ArrayList<ArrayList<String>> items) {
            // Replaces the row list; callers must call notifyDataSetChanged afterwards, as refresh
            // does.
            this.itemTexts = items;
        }

        @Override
        public int getCount() {
            // With titles, position 0 is the header, so two titles and three item rows give a
            // count of 4. Without titles the count is just the number of rows.
            if (titles.size() == 0) {
                return itemTexts.size();
            } else {
                return itemTexts.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the title list for the header, and otherwise the row shifted down by one
            // when a header exists.
            if (titles.size() > 0) {
                if (position == 0)
                    return titles;
                else
                    return itemTexts.get(position - 1);
            } else
                return itemTexts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two types keep header views and data views in separate recycle pools, so a header-styled
         * view is only reused for the header.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 && titles.size() > 0 ? 1 : 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // The holder is stored in the tag at the end of getView, so recycled views always
            // carry one.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.diag_layout_multipage_list_item, null);
                holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position == 0 && titles.size() > 0)
                convertView.setBackgroundResource(R.drawable.diag_upgrade_form_title);

            // Cells are rebuilt on each bind, so the column count and widths always match the
            // current data.
            holder.container.removeAllViews();

            for (int i = 0; i < colums; i++) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);

                // Example: width 600 and scale 25 give a cell 150 pixels wide. Each row and
                // titlesScale must have at least colums entries, or get(i) throws.
                int colWidth = width * titlesScale.get(i) / 100;
                if (titles.size() > 0) {
                    if (position == 0) {
                        setContentAndAttr(text, titles.get(i), 0);
                    } else {
                        // When no attribute row exists for this item, the cell uses attribute 0,
                        // meaning no styling.
                        setContentAndAttr(text, itemTexts.get(position - 1).get(i), itemTextAttrs.size() <= position - 1 ? 0 : itemTextAttrs.get(position - 1).get(i));
                        text.setBackgroundResource(R.drawable.diag_selector_mine_bg);
                    }
                } else {
                    setContentAndAttr(text, itemTexts.get(position).get(i), itemTextAttrs.size() <= position ? 0 : itemTextAttrs.get(position).get(i));
                    text.setBackgroundResource(R.drawable.diag_selector_mine_bg);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(colWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                holder.container.addView(text, params);
            }

            // Cleared first because views are recycled. Only the selected position gets the
            // activated state, and position 0 is never highlighted, whether or not it is a header.
            holder.container.setActivated(false);

            if (currentSelectedItem == position) {
                if (position != 0)
                    holder.container.setActivated(true);
            }

            convertView.setTag(holder);
            return convertView;

        }

        /**
         * Same bit decoding as the public static version, except red uses Color.RED.
         */
        private void setContentAndAttr(TextView textView, String content, int textAttr) {
            textView.setText(content);

            if (1 == (BasicPageCompBean.STDD_COMPFONT_BOLD & textAttr))
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            if (1 == (BasicPageCompBean.STDD_COMPFONT_UNDL & textAttr) >> 1)
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // Underline
            if (1 == (BasicPageCompBean.STDD_COMPFONT_ITAL & textAttr) >> 2)
                textView.setTypeface(null, 1 == (BasicPageCompBean.STDD_COMPFONT_BOLD & textAttr) ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
            if (1 == (BasicPageCompBean.STDD_COMPFONT_CENT & textAttr) >> 3)
                textView.setGravity(Gravity.CENTER);
            if (1 == (BasicPageCompBean.STDD_COMPFONT_LEFT & textAttr) >> 4)
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            if (1 == (BasicPageCompBean.STDD_COMPFONT_RED & textAttr) >> 5)
                textView.setTextColor(Color.RED);
            if (1 == (BasicPageCompBean.STDD_COMPFONT_BLUE & textAttr) >> 6)
                textView.setTextColor(Color.BLUE);
        }

        /**
         * Taps on position 0 are ignored, so the header is never selected; without a header, the
         * first data row cannot be selected either.
         */
        public void setCurrentSelectedItem(int position) {
            if (position != 0) {
                currentSelectedItem = position;
            }
        }

        static class ViewHolder {
            LinearLayout container;
        }
    }

    /**
     * Copies the text into the bean's content after every edit, so the bean always holds what the
     * field shows.
     */
    static class MyTextWatcher implements TextWatcher {
        private final BasicPageCompBean compBean;

        public MyTextWatcher(BasicPageCompBean compBean) {
            super();
            this.compBean = compBean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also runs for programmatic setText, which is how combo box choices reach the bean.
            compBean.setContent(s.toString());
        }
    }

    // region: 获取textView控件高度的方法
    public static int getTextViewHeight(TextView view, String content, int width) {
        // Empty or null content measures as 0. Otherwise the height is that of the text laid out
        // with the view's paint at the given width, with no extra line spacing.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        TextPaint textPaint = view.getPaint();
        StaticLayout staticLayout = new StaticLayout(content, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        int textHeight = staticLayout.getHeight();
        return textHeight;
    }
    // endregion

    static class SecondExpandabaleListAdapter extends BaseExpandableListAdapter {
        /**
         * Groups are systems and the children of each are its fault codes. This adapter backs the
         * nested list built by MultiPageExpandableListAdapter.getChildView.
         */
        private final Context context;
        private final ArrayList<BasicSystemStatusBean> arraySystems;
        private final LayoutInflater inflater;

        public SecondExpandabaleListAdapter(Context context, ArrayList<BasicSystemStatusBean> arraySystems) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.arraySystems = arraySystems;
        }

        @Override
        public int getGroupCount() {
            return arraySystems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One child row per fault code; a system with none cannot expand.
            return arraySystems.get(groupPosition).getSystemFaultCodeBean().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arraySystems.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return arraySystems.get(groupPosition).getSystemFaultCodeBean().size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.diag_layout_multipage_faultcode_item, null);
                holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            /** Set indicator icon display */
            ImageView indicator = (ImageView) holder.container.findViewById(R.id.indicator);
            // INVISIBLE keeps the indicator's space, so system names stay aligned whether or not
            // the system has fault codes.
            if (arraySystems.get(groupPosition).getSystemFaultCodeBean().size() == 0) {
                indicator.setVisibility(View.INVISIBLE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                if (isExpanded)
                    indicator.setImageResource(R.drawable.diag_notexpandable);
                else
                    indicator.setImageResource(R.drawable.diag_expandable);
            }

            ((TextView) holder.container.findViewById(R.id.id)).setText(arraySystems.get(groupPosition).getSystemName());
            ((TextView) holder.container.findViewById(R.id.id)).setTextColor(context.getResources().getColor(R.color.black));
            // Group rows show only the system name. Child rows fill the content and status columns
            // instead.
            holder.container.findViewById(R.id.content).setVisibility(View.GONE);
            holder.container.findViewById(R.id.status).setVisibility(View.GONE);

            convertView.setTag(holder);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.diag_layout_multipage_faultcode_item, null);
                holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Fault-code rows get a grey background and an invisible indicator, and show title,
            // context and status in their three columns.
            convertView.setBackgroundColor(Color.parseColor("#E0E0E0"));// Set background color
            holder.container.findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
            ((TextView) holder.container.findViewById(R.id.id)).setText(arraySystems.get(groupPosition).getSystemFaultCodeBean().get(childPosition).getTitle());
            ((TextView) holder.container.findViewById(R.id.content)).setText(arraySystems.get(groupPosition).getSystemFaultCodeBean().get(childPosition).getContext());
            ((TextView) holder.container.findViewById(R.id.status)).setText(arraySystems.get(groupPosition).getSystemFaultCodeBean().get(childPosition).getStatus());

            convertView.setTag(holder);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable, so a fault-code row has no click feedback.
            return false;
        }

        static class ViewHolder {
            LinearLayout container;
        }
    }


    /**
     * Group 0 is the title row from arrTitle, and group n shows arrItem(n - 1). A group has one
     * child, a nested list of systems, only when arrItemSys(n - 1) is not empty.
     */
    static class MultiPageExpandableListAdapter extends BaseExpandableListAdapter {
        private final Context context;
        private final LayoutInflater inflater;
        private final int width;
        private final BasicTestPlanBean bean;
        private int selectedItem = -1;
        int rows;
        int colums;

        public MultiPageExpandableListAdapter(Context context, int width, BasicTestPlanBean bean) {
            this.context = context;
            this.width = width;
            inflater = LayoutInflater.from(context);
            this.bean = bean;
            // Row and column counts are fixed when the adapter is built; refresh builds a new
            // adapter to pick up changes.
            this.rows = bean.getArrItem().size();
            this.colums = bean.getArrTitle().size();
        }

        @Override
        public int getGroupCount() {
            // One extra group for the title row, so three plan items give four groups.
            return rows + 1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The title row and items without systems have no child. Any other item has exactly
            // one, holding the whole nested list.
            if (groupPosition == 0) {
                return 0;
            } else {
                if (bean.getArrItemSys().get(groupPosition - 1).size() == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            if (groupPosition == 0)
                return bean.getArrTitle();
            else
                return bean.getArrItem().get(groupPosition - 1);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (groupPosition == 0)
                return null;
            else
                return bean.getArrItemSys().get(groupPosition - 1);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.diag_layout_multipage_list_item, null);
                holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.container.removeAllViews();

            for (int i = 0; i < colums; i++) {
                // Same percentage sizing as ScaleListViewAdapter, with a fixed row height of 65dp.
                int colWidth = width * bean.getArrTitleScale().get(i) / 100;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(colWidth, SmartUtil.dp2px(65f));
                View container = inflater.inflate(R.layout.diag_item_list_with_indicator, null);
                container.setBackgroundResource(R.drawable.diag_selector_mine_bg);
                ImageView indicator = container.findViewById(R.id.indicator);
                TextView text = container.findViewById(R.id.id);
                text.setTextColor(context.getResources().getColor(R.color.black));

                if (groupPosition == 0) {
                    indicator.setVisibility(View.GONE);
                    text.setText(bean.getArrTitle().get(i));
                } else {
                    // Only the first column carries the indicator. It is invisible, keeping its
                    // space, when the item has no systems. Otherwise clicking the indicator's
                    // parent toggles expansion, since row clicks are consumed in refresh to open
                    // the drawer.
                    if (i == 0) {
                        if (bean.getArrItemSys().get(groupPosition - 1).size() == 0) {
                            indicator.setVisibility(View.INVISIBLE);
                        } else {
                            indicator.setVisibility(View.VISIBLE);
                            if (isExpanded)
                                indicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.diag_notexpandable));
                            else
                                indicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.diag_expandable));
                            ((LinearLayout) indicator.getParent()).setOnClickListener(view -> {
                                if (isExpanded) {
                                    ((ExpandableListView) parent).collapseGroup(groupPosition);
                                } else {
                                    ((ExpandableListView) parent).expandGroup(groupPosition);
                                }
                            });
                        }
                    } else {
                        indicator.setVisibility(View.GONE);
                    }

                    text.setText(bean.getArrItem().get(groupPosition - 1).get(i));
                }

                holder.container.addView(container, params);
            }

            // Cells are rebuilt on each bind, so only the selected group ends up activated.
            // selectedItem is set from the group click handler in refresh.
            if (selectedItem == groupPosition) {
                for (int i = 0; i < colums; i++) {
                    holder.container.getChildAt(i).setActivated(true);
                }
            }

            convertView.setTag(holder);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A new nested list is built on every call, and convertView is ignored.
            // CustomExpandableListView measures at full height, so every system and fault code
            // shows without inner scrolling.
            final CustomExpandableListView expandableListView = new CustomExpandableListView(context);
            expandableListView.setGroupIndicator(null);
            expandableListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            SecondExpandabaleListAdapter adapter = new SecondExpandabaleListAdapter(context, bean.getArrItemSys().get(groupPosition - 1));

            expandableListView.setAdapter(adapter);

            // Every system group starts expanded, so all fault codes are visible at once.
            for (int i = 0; i < bean.getArrItemSys().get(groupPosition - 1).size(); i++) {
                expandableListView.expandGroup(i);
            }

            return expandableListView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        public void setSelectedItem(int position) {
            selectedItem = position;
        }

        static class ViewHolder {
            LinearLayout container;
        }
    }
}
