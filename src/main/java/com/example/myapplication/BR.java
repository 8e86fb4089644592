package com.example.myapplication;

/**
 * Ids of the binding variables, as passed to setVariable and ItemBinding.
 */
public class BR {
  public static final int _all = 0;

  public static final int listenner = 3;

  public static final int mebean = 4;

  public static final int reportbean = 5;

  public static final int viewModel = 6;

  public static final int viewmodel = 7;
}
