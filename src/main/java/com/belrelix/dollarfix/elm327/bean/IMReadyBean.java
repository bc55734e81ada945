package com.belrelix.dollarfix.elm327.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The readiness card of one ECU (title = ECU name).
 */
public class IMReadyBean extends IMBBase {
  private final List<IMValueBean> readys = new ArrayList<>();
  private final List<IMValueBean> notReadys = new ArrayList<>();
  private final List<IMValueBean> notSupporteds = new ArrayList<>();

  public IMReadyBean(int type, String title) {
    super(type, title);
  }

  public List<IMValueBean> getReadys() {
    return readys;
  }

  public List<IMValueBean> getNotReadys() {
    return notReadys;
  }

  public List<IMValueBean> getNotSupporteds() {
    return notSupporteds;
  }

  /**
   * The categories as rows, built on each call from the current lists: ready, not ready, not
   * supported; an empty category is left out.
   */
  public List<IMReadyWBean> getList() {
    List<IMReadyWBean> list = new ArrayList<>();
    if (!readys.isEmpty()) {
      list.add(new IMReadyWBean(readyType, readys));
    }
    if (!notReadys.isEmpty()) {
      list.add(new IMReadyWBean(notReadyType, notReadys));
    }
    if (!notSupporteds.isEmpty()) {
      list.add(new IMReadyWBean(notSupportType, notSupporteds));
    }
    return list;
  }
}
