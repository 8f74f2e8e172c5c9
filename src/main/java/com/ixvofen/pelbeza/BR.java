/*
 * Integer keys for binding variables, compared with the id passed to a binding's setVariable. Each
 * value must stay distinct, because two names sharing a number could not be told apart.
 */
package com.ixvofen.pelbeza;

/**
 * Variable ids of the data-binding layouts, as the binding classes' setVariable and notifyPropertyChanged use them.
 */
public class BR {
  public static final int bean = 1;
  public static final int index = 4;
  public static final int onItemClick = 14;
  public static final int onclickAdd = 15;
  public static final int page = 16;
  public static final int selectFilter = 18;
  public static final int selectTemplate = 19;
  public static final int viewModel = 22;
  public static final int vm = 24;
}
