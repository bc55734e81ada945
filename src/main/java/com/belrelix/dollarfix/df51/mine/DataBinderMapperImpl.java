/*
 * Connects the layout resource ids of this module to their binding classes for the Android data
 * binding library. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 24. getDataBinder switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId runs the
 * reverse path, from a tag string back to a layout id, and convertBrIdToString turns the property
 * ids declared in BR into names. collectDependencies returns the mappers of eight other packages
 * for the library to consult as well. All lookup tables are static and filled once during class
 * initialisation, so every instance shares them.
 */
package com.belrelix.dollarfix.df51.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.databinding.LayoutAboutSceneBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutAddVehicleBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutAgreementBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutAlarmManagementBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutFeedbackHomeSceneBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutMyDeviceBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutMyDeviceSuccBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutMyVehicleBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutSettingBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.LayoutTabMineBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.MineLayoutAccountSettingsBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.OemAddOnDetailSceneBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneAccountCancellationAgreementBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneAccountCancellationGetVerifyCodeBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneAccountCancellationLastStepBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneChangePswBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneFeedbackHistoryBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneForgetPswBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneHelpBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneHelpSearchBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneLoginBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneOemAddOnBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.SceneRegisterBindingImpl;
import com.belrelix.dollarfix.df51.mine.databinding.TestSceneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the 24 layouts, used as switch labels and lookup values. They start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean "not one
   * of these layouts". A new layout needs four things: a new unique positive number here, an entry
   * in the static block, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_LAYOUTABOUTSCENE = 1;

  private static final int LAYOUT_LAYOUTADDVEHICLE = 2;

  private static final int LAYOUT_LAYOUTAGREEMENT = 3;

  private static final int LAYOUT_LAYOUTALARMMANAGEMENT = 4;

  private static final int LAYOUT_LAYOUTFEEDBACKHOMESCENE = 5;

  private static final int LAYOUT_LAYOUTMYDEVICE = 6;

  private static final int LAYOUT_LAYOUTMYDEVICESUCC = 7;

  private static final int LAYOUT_LAYOUTMYVEHICLE = 8;

  private static final int LAYOUT_LAYOUTSETTING = 9;

  private static final int LAYOUT_LAYOUTTABMINE = 10;

  private static final int LAYOUT_MINELAYOUTACCOUNTSETTINGS = 11;

  private static final int LAYOUT_OEMADDONDETAILSCENE = 12;

  private static final int LAYOUT_SCENEACCOUNTCANCELLATIONAGREEMENT = 13;

  private static final int LAYOUT_SCENEACCOUNTCANCELLATIONGETVERIFYCODE = 14;

  private static final int LAYOUT_SCENEACCOUNTCANCELLATIONLASTSTEP = 15;

  private static final int LAYOUT_SCENECHANGEPSW = 16;

  private static final int LAYOUT_SCENEFEEDBACKHISTORY = 17;

  private static final int LAYOUT_SCENEFORGETPSW = 18;

  private static final int LAYOUT_SCENEHELP = 19;

  private static final int LAYOUT_SCENEHELPSEARCH = 20;

  private static final int LAYOUT_SCENELOGIN = 21;

  private static final int LAYOUT_SCENEOEMADDON = 22;

  private static final int LAYOUT_SCENEREGISTER = 23;

  private static final int LAYOUT_TESTSCENE = 24;

  /**
   * Maps an R.layout resource id to its local number. The initial capacity of 24 equals the number
   * of entries put in the static block below, so the array does not have to grow during
   * initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a layout resource with the constant whose switch case builds its binding. A
    // layout missing here never reaches the switch and yields null, even if a case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_scene, LAYOUT_LAYOUTABOUTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_vehicle, LAYOUT_LAYOUTADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_agreement, LAYOUT_LAYOUTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_management, LAYOUT_LAYOUTALARMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_home_scene, LAYOUT_LAYOUTFEEDBACKHOMESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_device, LAYOUT_LAYOUTMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_device_succ, LAYOUT_LAYOUTMYDEVICESUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_vehicle, LAYOUT_LAYOUTMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting, LAYOUT_LAYOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_mine, LAYOUT_LAYOUTTABMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_layout_account_settings, LAYOUT_MINELAYOUTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oem_add_on_detail_scene, LAYOUT_OEMADDONDETAILSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_account_cancellation_agreement, LAYOUT_SCENEACCOUNTCANCELLATIONAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_account_cancellation_get_verify_code, LAYOUT_SCENEACCOUNTCANCELLATIONGETVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_account_cancellation_last_step, LAYOUT_SCENEACCOUNTCANCELLATIONLASTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_change_psw, LAYOUT_SCENECHANGEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_feedback_history, LAYOUT_SCENEFEEDBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_forget_psw, LAYOUT_SCENEFORGETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_help, LAYOUT_SCENEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_help_search, LAYOUT_SCENEHELPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_login, LAYOUT_SCENELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_oem_add_on, LAYOUT_SCENEOEMADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_register, LAYOUT_SCENEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_scene, LAYOUT_TESTSCENE);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId R.layout.scene_login the
   * lookup yields 21 and the switch picks LAYOUT_SCENELOGIN; if the view's tag is
   * "layout/scene_login_0", a new SceneLoginBindingImpl is returned. The same call with tag
   * "layout/scene_help_0" throws IllegalArgumentException naming scene_login and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0 rather than throwing, which is what the positive
    // check below relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class knows, so views of other layouts may be
      // untagged without error. A known layout with no tag is a hard failure.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with one constant string, then either
      // construct that layout's binding or throw. Because the string literal is the receiver of
      // equals, a tag that is not a String, or a String with any other content, ends in the
      // IllegalArgumentException and never in a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTABOUTSCENE: {
          // This literal matches the key stored for layout_about_scene in InnerLayoutIdLookup.
          // Changing one without the other makes getLayoutId and this check disagree.
          if ("layout/layout_about_scene_0".equals(tag)) {
            return new LayoutAboutSceneBindingImpl(component, view);
          }
          // Reached when the tag held something other than the expected string; the message
          // carries the received value for diagnosis.
          throw new IllegalArgumentException("The tag for layout_about_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDVEHICLE: {
          if ("layout/layout_add_vehicle_0".equals(tag)) {
            return new LayoutAddVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAGREEMENT: {
          if ("layout/layout_agreement_0".equals(tag)) {
            return new LayoutAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALARMMANAGEMENT: {
          if ("layout/layout_alarm_management_0".equals(tag)) {
            return new LayoutAlarmManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alarm_management is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKHOMESCENE: {
          if ("layout/layout_feedback_home_scene_0".equals(tag)) {
            return new LayoutFeedbackHomeSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_home_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYDEVICE: {
          if ("layout/layout_my_device_0".equals(tag)) {
            return new LayoutMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYDEVICESUCC: {
          if ("layout/layout_my_device_succ_0".equals(tag)) {
            return new LayoutMyDeviceSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_device_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYVEHICLE: {
          if ("layout/layout_my_vehicle_0".equals(tag)) {
            return new LayoutMyVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTING: {
          if ("layout/layout_setting_0".equals(tag)) {
            return new LayoutSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABMINE: {
          if ("layout/layout_tab_mine_0".equals(tag)) {
            return new LayoutTabMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELAYOUTACCOUNTSETTINGS: {
          if ("layout/mine_layout_account_settings_0".equals(tag)) {
            return new MineLayoutAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_OEMADDONDETAILSCENE: {
          if ("layout/oem_add_on_detail_scene_0".equals(tag)) {
            return new OemAddOnDetailSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oem_add_on_detail_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEACCOUNTCANCELLATIONAGREEMENT: {
          if ("layout/scene_account_cancellation_agreement_0".equals(tag)) {
            return new SceneAccountCancellationAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_account_cancellation_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEACCOUNTCANCELLATIONGETVERIFYCODE: {
          if ("layout/scene_account_cancellation_get_verify_code_0".equals(tag)) {
            return new SceneAccountCancellationGetVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_account_cancellation_get_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEACCOUNTCANCELLATIONLASTSTEP: {
          if ("layout/scene_account_cancellation_last_step_0".equals(tag)) {
            return new SceneAccountCancellationLastStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_account_cancellation_last_step is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENECHANGEPSW: {
          if ("layout/scene_change_psw_0".equals(tag)) {
            return new SceneChangePswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_change_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFEEDBACKHISTORY: {
          if ("layout/scene_feedback_history_0".equals(tag)) {
            return new SceneFeedbackHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_feedback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFORGETPSW: {
          if ("layout/scene_forget_psw_0".equals(tag)) {
            return new SceneForgetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_forget_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEHELP: {
          if ("layout/scene_help_0".equals(tag)) {
            return new SceneHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_help is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEHELPSEARCH: {
          if ("layout/scene_help_search_0".equals(tag)) {
            return new SceneHelpSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_help_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENELOGIN: {
          if ("layout/scene_login_0".equals(tag)) {
            return new SceneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_login is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEOEMADDON: {
          if ("layout/scene_oem_add_on_0".equals(tag)) {
            return new SceneOemAddOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_oem_add_on is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEREGISTER: {
          if ("layout/scene_register_0".equals(tag)) {
            return new SceneRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_register is invalid. Received: " + tag);
        }
        // This is the last of the 24 cases and there is no default branch. Every value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case, so a positive local number always returns or
        // throws before the switch ends.
        case  LAYOUT_TESTSCENE: {
          if ("layout/test_scene_0".equals(tag)) {
            return new TestSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_scene is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table; null tells the caller that this mapper has
    // no binding for it.
    return null;
  }

  /**
   * Variant for layouts that have several root views. A null or empty array returns null at once,
   * and only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-number translation as the single-view overload; unknown ids skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A missing tag on the first view of a known layout throws, as in the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case constructs a binding here, so for every input that does not throw, including all 24
    // known layouts with a tagged first view, the result is null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. Null returns 0 before the map is touched,
   * and an unknown tag also gives 0. For example, "layout/scene_login_0" yields
   * R.layout.scene_login, while "layout/scene_login" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test matters, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id into its name via InnerBrLookup; for example, 2 gives "event".
   * SparseArray.get returns null for ids outside 0 to 3, and that null is passed straight back to
   * the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of eight other packages. The list capacity of 8 matches the number added,
   * and each call creates a fresh instance of every mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.diagnosebases.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys, not when DataBinderMapperImpl
   * loads, because Java initialises a nested class only when it is first used. The keys 0 to 3 and
   * their names must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "event");
      sKeys.put(3, "state");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, built lazily in the same way as
   * InnerBrLookup. Its 24 keys are the same strings that the switch in getDataBinder expects, and
   * each value is the layout whose case accepts that tag. The two directions stay inverse only
   * while both are edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys have the form "layout/" + layout name + "_0", and getLayoutId matches them exactly,
      // so any difference in case or suffix gives 0.
      sKeys.put("layout/layout_about_scene_0", R.layout.layout_about_scene);
      sKeys.put("layout/layout_add_vehicle_0", R.layout.layout_add_vehicle);
      sKeys.put("layout/layout_agreement_0", R.layout.layout_agreement);
      sKeys.put("layout/layout_alarm_management_0", R.layout.layout_alarm_management);
      sKeys.put("layout/layout_feedback_home_scene_0", R.layout.layout_feedback_home_scene);
      sKeys.put("layout/layout_my_device_0", R.layout.layout_my_device);
      sKeys.put("layout/layout_my_device_succ_0", R.layout.layout_my_device_succ);
      sKeys.put("layout/layout_my_vehicle_0", R.layout.layout_my_vehicle);
      sKeys.put("layout/layout_setting_0", R.layout.layout_setting);
      sKeys.put("layout/layout_tab_mine_0", R.layout.layout_tab_mine);
      sKeys.put("layout/mine_layout_account_settings_0", R.layout.mine_layout_account_settings);
      sKeys.put("layout/oem_add_on_detail_scene_0", R.layout.oem_add_on_detail_scene);
      sKeys.put("layout/scene_account_cancellation_agreement_0", R.layout.scene_account_cancellation_agreement);
      sKeys.put("layout/scene_account_cancellation_get_verify_code_0", R.layout.scene_account_cancellation_get_verify_code);
      sKeys.put("layout/scene_account_cancellation_last_step_0", R.layout.scene_account_cancellation_last_step);
      sKeys.put("layout/scene_change_psw_0", R.layout.scene_change_psw);
      sKeys.put("layout/scene_feedback_history_0", R.layout.scene_feedback_history);
      sKeys.put("layout/scene_forget_psw_0", R.layout.scene_forget_psw);
      sKeys.put("layout/scene_help_0", R.layout.scene_help);
      sKeys.put("layout/scene_help_search_0", R.layout.scene_help_search);
      sKeys.put("layout/scene_login_0", R.layout.scene_login);
      sKeys.put("layout/scene_oem_add_on_0", R.layout.scene_oem_add_on);
      sKeys.put("layout/scene_register_0", R.layout.scene_register);
      sKeys.put("layout/test_scene_0", R.layout.test_scene);
    }
  }
}
