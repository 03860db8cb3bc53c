/*
 * Holds int IDs that binding classes match in setVariable and in change callbacks; the values are
 * distinct but skip 2, 4, 8, 10 and 12.
 */
package com.zalteto.mobile;

public class BR {
  public static final int _all = 0;

  public static final int invoicesViewModel = 1;

  public static final int transferViewModel = 3;

  public static final int classViewModel = 5;

  public static final int invoicesDetailViewModel = 6;

  public static final int homeViewModel = 7;

  public static final int transferDetailViewModel = 9;

  public static final int clickHandlers = 11;

  public static final int loginViewModel = 13;
}
