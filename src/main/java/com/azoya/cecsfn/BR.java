package com.azoya.cecsfn;

/** The app's binding variable ids (the names its mapper gives them). */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int area = 2;
    public static final int avatarUrl = 3;
    public static final int bottomBtnBarVisible = 4;
    public static final int cancelBtnVisible = 5;
    public static final int data = 6;
    public static final int lastTrackDesc = 7;
    public static final int loginBtnBg = 8;
    public static final int nextBtnBg = 9;
    public static final int onlyOne = 10;
    public static final int paymentBtnVisible = 11;
    public static final int receiveImmediatelyBg = 12;
    public static final int sReferenceContent = 13;
    public static final int showWeight = 14;
    public static final int textColor = 15;
    public static final int toCommentBtnVisible = 16;
    public static final int uploadBtnVisible = 17;
    public static final int vh = 18;
    public static final int viewAnotherOrderBtnVisible = 19;
    public static final int viewConfirmReceiptBtnVisible = 20;
    public static final int viewLogisticsBtnVisible = 21;
    public static final int viewLoopMoreCommentBtnVisible = 22;
    public static final int viewNotCommentVisible = 23;
}
