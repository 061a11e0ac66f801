// Stand-in for the i-mobile ad SDK's icon settings: keeps what it is handed for ImobileSdkAd.showAd.
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {
    int iconSize;
    int iconNumber;
    boolean iconTitleEnable;

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
    }

    public void setIconTitleEnable(boolean iconTitleEnable) {
        this.iconTitleEnable = iconTitleEnable;
    }

    @Override
    public String toString() {
        return "size " + iconSize + ", " + iconNumber + " icon(s), title " + iconTitleEnable;
    }
}
