package com.belrelix.dollarfix.elm327.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The PIDs (or MIDs/TIDs) of one mode that the vehicle supports, gathered from the support
 * bitmaps (requests mode+"00", mode+"20", ...), ORed over all ECUs that answer.
 */
public class SupportedPids implements Serializable {
  private final String mode;
  private final TreeSet<Integer> supported = new TreeSet<>();

  public SupportedPids(String mode) {
    this.mode = mode;
  }

  public String getMode() {
    return mode;
  }

  public synchronized void clear() {
    supported.clear();
  }

  /**
   * @param rangePid "00", "20", "40", ...
   * @return the request for that range, e.g. "0100"; freeze frame asks for frame 00: "020000"
   */
  public String getRequest(String rangePid) {
    if ("02".equals(mode)) {
      return mode + rangePid + "00";
    }
    return mode + rangePid;
  }

  /**
   * Adds the bitmap of one ECU's reply to the request for rangePid (the last 4 bytes of the
   * message with the matching service id and PID).
   *
   * @return true when the next range (rangePid + 0x20) is supported
   */
  public synchronized boolean add(String rangePid, List<int[]> messages) {
    int range = Integer.parseInt(rangePid, 16);
    int sid = Integer.parseInt(mode, 16) + 0x40;
    boolean next = false;
    if (messages == null) {
      return false;
    }
    for (int[] msg : messages) {
      if (msg == null || msg.length < 6 || msg[0] != sid || msg[1] != range) {
        continue;
      }
      int offset = msg.length - 4;
      for (int i = 0; i < 32; i++) {
        int b = msg[offset + i / 8];
        if ((b & (0x80 >> (i % 8))) != 0) {
          supported.add(range + i + 1);
        }
      }
      if (supported.contains(range + 0x20)) {
        next = true;
      }
    }
    return next;
  }

  public synchronized boolean isSupported(String pid) {
    try {
      return supported.contains(Integer.parseInt(pid, 16));
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * Supported ids as two-digit hex ("0C"), ascending, range ids ("20", "40", ...) included.
   */
  public synchronized List<String> getPids() {
    List<String> pids = new ArrayList<>();
    for (Integer pid : supported) {
      pids.add(String.format(Locale.ROOT, "%02X", pid));
    }
    return pids;
  }
}
