/*
 * Supplies the ad button background resource, which is always -1.
 */
package AsporogenicBoy;

/**
 * 广告按钮样式
 */
public class AdButtonStyle {

    /** 按钮背景资源，-1 保留布局自带背景 */
    public static int buttonBackgroundRes() {
        return -1;
    }
}
