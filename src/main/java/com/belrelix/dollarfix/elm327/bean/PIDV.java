/*
 * A data-stream item that can form a tree: children are kept by eid in insertion order, and
 * selection flows both down and up the tree. setSelected pushes a value down to the leaves. Each
 * leaf change notifies its listeners, including the internal listener its parent registered in
 * addPIDV, which recounts the selected children and passes the result upward. The class also keeps
 * per-ECU value holders and converts itself into a BasicDataStreamBean for display. PIDV-change
 * listeners are a separate channel that fires only when notifyPIDVChange is called.
 */
package com.belrelix.dollarfix.elm327.bean;

import android.content.Context;

import com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PIDV extends IVal implements Serializable {
  /**数据流id*/
  private String pid;
  /**数据流所属的命令的id*/
  private String mid;
  /**数据流项的id*/
  private String eid;
  /**父级的id*/
  private String parentId;
  /**标题*/
  private String title;
  /**是否支持数据流合并*/
  private boolean supportCombine;
  /**是否选中*/
  private boolean selected = false;
  /**子节点*/
  private Map<String, PIDV> pidvs = null;
  /**子节点 被选中的数量*/
  private int selectedCount;
  /**
   * Listeners told whenever notifySelectedStateChange sets this node's flag; a parent adds its own
   * recount listener here through addPIDV.
   */
  private List<OnSelectedChangeListener> onSelectedChangeListeners = null;
  /**多ecu的场景使用*/
  private Map<String, IVal> ivals = new HashMap<>();

  /**
   * Value and unit go through the inherited setters; supportCombine starts false and there are no
   * children until addPIDV.
   */
  public PIDV(String parentId, String pid, String mid, String eid, String value, String measureUnit, String title) {
    this.parentId = parentId;
    this.pid = pid;
    this.mid = mid;
    this.eid = eid;
    setValue(value);
    setUnit(measureUnit);
    this.title = title;
  }

  /**
   * 多ecu使用的场景
   * @param key 是ecuid
   * @return key为空时，直接返回this
   */
  public IVal getIVal(String key) {
    if (key == null) {
      return this;
    }
    IVal val = ivals.get(key);
    if (val == null) {
      // The first key requested while getEcuId() is null reuses this object and stamps the key on
      // it; later keys get a fresh IVal. Example: getIVal("A") maps "A" to this, so a following
      // getIVal("B") maps "B" to a new IVal.
      if (getEcuId() == null) {
        val = this;
      } else {
        val = new IVal();
      }
      val.setEcuId(key);
      ivals.put(key, val);
    }
    return val;
  }

  public Collection<IVal> getIVals() {
    // Returns null rather than an empty collection until some key has been requested; HashMap
    // gives no fixed order.
    return ivals.isEmpty() ? null : ivals.values();
  }



  public int getSelectedCount() {
    return selectedCount;
  }

  /**
   * 添加监听
   * @param listener
   */
  public void addOnSelectedChangeListener(OnSelectedChangeListener listener) {
    if (onSelectedChangeListeners == null) {
      onSelectedChangeListeners = new ArrayList<>();
    }

    // A listener already in the list is not added twice; the check uses the listener's equals.
    if (!onSelectedChangeListeners.contains(listener)) {
      onSelectedChangeListeners.add(listener);
    }
  }

  /**
   * 移除监听
   *
   * @param listener
   */
  public void removeOnSelectedChangeListener(OnSelectedChangeListener listener) {
    if (onSelectedChangeListeners != null &&
      onSelectedChangeListeners.contains(listener)) {
      onSelectedChangeListeners.remove(listener);
    }
  }


  /**
   * The flag is set before the listeners run, so a listener that reads isSelected sees the new
   * state.
   */
  private synchronized void notifySelectedStateChange(boolean set) {
    selected = set;
    if (onSelectedChangeListeners != null) {
      for (OnSelectedChangeListener listener : onSelectedChangeListeners) {
        listener.onSelectedStateChange(set);
      }
    }
  }

  public void addPIDV(PIDV pidv) {
    if (pidvs == null) {
      pidvs = new LinkedHashMap<>();
    }
    // Children are keyed by eid, which is also the key getPIDV looks up; a second child with the
    // same eid is ignored and gets no listener.
    if (!pidvs.containsKey(pidv.eid)) {
      pidvs.put(pidv.eid, pidv);
      // The listener is registered before setSelected, so syncing the child to this node's state
      // at once triggers a recount that includes the new child.
      pidv.addOnSelectedChangeListener(onSelectedChangeListener);
      pidv.setSelected(selected);
    }
  }

  public PIDV getPIDV(String pid) {
    return pidvs == null ? null : pidvs.get(pid);
  }

  public Collection<PIDV> pidvs() {
    return pidvs == null ? null : pidvs.values();
  }

  /**
   * The count is rebuilt from every child on each change. Example: a parent with three unselected
   * leaves gets setSelected(true); each leaf fires in turn, the counts come out 1, 2, 3, and the
   * parent notifies its own listeners with true three times.
   */
  private OnSelectedChangeListener onSelectedChangeListener = new OnSelectedChangeListener() {
    @Override
    public void onSelectedStateChange(boolean selected) {
      selectedCount = 0;
      for (PIDV pidv : pidvs()) {
        if (pidv.selected) {
          selectedCount++;
        }
      }
      // A parent counts as selected when at least one child is, not only when all are.
      PIDV.this.selected = selectedCount > 0;
      notifySelectedStateChange(PIDV.this.selected);
    }
  };

  public void setTitle(String title) {
    this.title = title;
  }


  /**
   * Only leaves store the value directly; a node with children gets its flag through the recount.
   * A node whose child map is empty is treated as a leaf.
   */
  public void setSelected(boolean set) {
    Collection<PIDV> childList = pidvs();
    if (childList != null && childList.size() > 0) {
      for (PIDV p : childList) {
        p.setSelected(set);
      }
    } else {
      notifySelectedStateChange(set);
    }
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * An abstract class rather than an interface, so listeners must be subclasses, such as the
   * anonymous one above.
   */
  public abstract static class OnSelectedChangeListener {
    public abstract void onSelectedStateChange(boolean set);
  }

  public interface OnPIDVChangeListener {
    void onPIDVChange(PIDV pidv);
  }

  private List<OnPIDVChangeListener> onPIDVChangeListeners = null;

  /**
   * 添加监听
   * @param listener
   */
  public void addOnPIDVChangeListener(OnPIDVChangeListener listener) {
    if (onPIDVChangeListeners == null) {
      onPIDVChangeListeners = new ArrayList<>();
    }

    if (!onPIDVChangeListeners.contains(listener)) {
      onPIDVChangeListeners.add(listener);
    }
  }

  /**
   * 移除监听
   *
   * @param listener
   */
  public void removeOnPIDVChangeListener(OnPIDVChangeListener listener) {
    if (onPIDVChangeListeners != null &&
      onPIDVChangeListeners.contains(listener)) {
      onPIDVChangeListeners.remove(listener);
    }
  }



  /**
   * Fires only when a caller invokes it; none of the setters in this class call it.
   */
  public void notifyPIDVChange() {
    if (onPIDVChangeListeners != null) {
      for (OnPIDVChangeListener listener : onPIDVChangeListeners) {
        listener.onPIDVChange(this);
      }
    }
  }

  public String getMid() {
    return mid;
  }

  public String getPid() {
    return pid;
  }

  public String getEid() {
    return eid;
  }

  public String getTitle() {
    return title;
  }

  public boolean isSupportCombine() {
    return supportCombine;
  }

  public void setSupportCombine(boolean supportCombine) {
    this.supportCombine = supportCombine;
  }

  public String getParentId() {
    return parentId;
  }

  /**
   * Explicit arguments override the stored value, unit and standard value; a null argument means
   * fall back to what this object holds.
   */
  public BasicDataStreamBean toBasicDataStreamBean(Context context, String value, String unit, String standardValue) {
    BasicDataStreamBean bean = new BasicDataStreamBean();
    bean.setId(pid);
    bean.setValue(value == null ? getValue() : value);
    if (unit == null) {
      unit = getUnit() == null ? "" : getUnit();
    }
    bean.setUnit(unit);
    // Indexes 0 and 1 get the same unit, so both conversion slots show the value unconverted.
    bean.setConversionUnit(unit, 0);

    bean.setConversionUnit(unit, 1);

    // Falls back to "min,max" when both bounds are set, e.g. min "0" and max "100" give "0,100";
    // otherwise it stays null.
    if (standardValue == null) {
      if (getMinValue() != null && getMaxValue() != null) {
        standardValue = getMinValue() + "," + getMaxValue();
      }
    }
    bean.setStandardvalue(standardValue);
    bean.setConversionStandardValue(standardValue, 0);
    bean.setConversionStandardValue(standardValue, 1);
    bean.setTitle(title);
    // currconversionType is static, so this resets it to 0 for every BasicDataStreamBean, not just
    // this one, before it is used as the conversion index.
    BasicDataStreamBean.currconversionType = 0;
    bean.setCanChangeUnit(false, BasicDataStreamBean.currconversionType);

    // A null value counts as 0, and a non-numeric one makes Double.valueOf throw
    // NumberFormatException. Both conversion values come from the value argument, or from
    // getValue() when the argument is null.
    String convValue = value == null ? getValue() : value;
    bean.setConversionDoubleValue(Double.valueOf(convValue == null ? "0" : convValue), BasicDataStreamBean.currconversionType);
    bean.setConversionValue(convValue, BasicDataStreamBean.currconversionType);

    return bean;
  }
}
