package androidx.databinding.library.baseAdapters;

/**
 * Variable ids of the app's layouts, the same numbers com.norvinor.market.DataBinderMapperImpl
 * names: "_all" is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int articleEntity = 1;

  public static final int data = 2;

  public static final int emptyEntity = 3;

  public static final int entity = 4;

  public static final int gameEntity = 5;

  public static final int imageViewModel = 6;

  public static final int itemViewModel = 7;

  public static final int logViewModel = 8;

  public static final int moneyEntity = 9;

  public static final int offerEntity = 10;

  public static final int rebateEntity = 11;

  public static final int roleInfoEntity = 12;

  public static final int tradeEntity = 13;

  public static final int uri = 14;

  public static final int userInfoViewModel = 15;

  public static final int userViewModel = 16;

  public static final int viewModel = 17;
}
