package com.belrelix.dollarfix.elm327.bean;

import java.util.List;

/**
 * One OBD request of one mode (a PID, or for mode 05/06 a test/monitor id) and the tree of its
 * decoded items: the children are the byte groups ("a", "ab", ...), their children the single
 * items ("a7", "b0", ...). parse() fills the tree from one ECU's reply.
 */
public class PIDW extends PIDV {
  /**
   * Decodes one ECU's reply into the tree of the given PIDW.
   */
  public interface Parser {
    void parse(PIDW pidw, String ecuId, List<int[]> messages);
  }

  /**所属模式，如 "01"*/
  private final String mode;
  /**发送给 ELM327 的请求，如 "010C"*/
  private final String request;
  private final transient Parser parser;

  public PIDW(String mode, String pid, String mid, String title, String request, Parser parser) {
    super(null, pid, mid, pid, null, null, title);
    this.mode = mode;
    this.request = request;
    this.parser = parser;
  }

  public String getMode() {
    return mode;
  }

  public String getRequest() {
    return request;
  }

  /**
   * @param ecuId    the answering ECU (header, e.g. "7E8"); "" when headers are off
   * @param messages the ECU's reply messages, each from the response service id on (e.g. 41 0C 1A F8),
   *                 as ELMResponseUtil.parse gives them
   */
  public void parse(String ecuId, List<int[]> messages) {
    if (parser != null && messages != null) {
      parser.parse(this, ecuId, messages);
    }
  }
}
