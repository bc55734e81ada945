package com.evtavo.baisc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.evtavo.baisc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "usSample";
  public static final int TOOLBAR_TYPE = 1;
  public static final int DEVICE_TYPE = 2;
  public static final String FLAVOR_area = "us";
  public static final String FLAVOR_product = "sample";
  public static final String THINKTOO_H5 = "https://h5.vendor-c.example/";
  public static final String THINKCLOUD_URL = "http://apicloud.vendor-c.example";
  public static final String THINKTOO_AWS = "http://aws.vendor-a.example/";
  public static final String THINK_MAIN_URL = "https://api.vendor-e.example";
  public static final String APP_ID = "APP_ID_PLACEHOLDER";
  public static final String LAUNCH_URL = "https://base.vendor-b.example";
  public static final String AIT_DOMAIN = "http://ait.vendor-f.example/";
  public static final String I_EVTAVO = "http://vendor-a.example";
  public static final String WEB_SOCKET_URL = "wss://im.vendor-d.example/wss";
  public static final String THINK_LEARN_CAR = "https://vendor-c.example/";
  public static final String THINK_H5_URL = "https://api.vendor-c.example/";
  public static final String THINK_LINK = "http://link.api.vendor-d.example/";
  public static final String THINK_DEVICE_INFO = "https://system.vendor-c-cn.example/";
  public static final String THINK_CLOUD = "https://apicloud.vendor-c.example/";
  public static final String THINK_DO_MAIN = "http://vendor-a.example/";
  public static final String THINK_USER_URL = "http://user.vendor-d.example/";
  public static final String THINK_GOLO = "http://systemus.vendor-c.example/";
  public static final String UPLOAD_IMG_BASE = "https://file.vendor-b.example/";
  public static final String THINK_SYSTEM = "http://system.vendor-c.example/";
  public static final String THINK_LEARN_STUDY = "http://study.vendor-c.example/";
  public static final String APP_NAME = "Sample App";
}
