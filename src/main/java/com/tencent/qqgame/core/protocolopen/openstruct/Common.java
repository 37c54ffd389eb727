/*
 * Holds one process-wide SDK version, -1 until something sets it, which PeopleInfo and its creator
 * test to decide whether extra flags are parcelled.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

public class Common {
  /** 平台SDK版本 */
  public static int sdkVersion = -1;
}
